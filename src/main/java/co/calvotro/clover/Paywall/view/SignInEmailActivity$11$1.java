/*
 * A Runnable that repeats the email submission with the activity, email and password captured by
 * its enclosing callback.
 */
package co.calvotro.clover.Paywall.view;

class SignInEmailActivity$11$1 implements Runnable {
    final SignInEmailActivity$11 outer;

    SignInEmailActivity$11$1(SignInEmailActivity$11 callback) {
        outer = callback;
    }

    @Override
    public void run() {
        SignInEmailActivity.submitEmail(outer.activity, outer.email, outer.password);
    }
}
