/*
 * Retries sign-in by passing the outer callback's activity, email and password back to
 * SignInActivity.signIn.
 */
package co.calvotro.clover.Paywall.view;

class SignInActivity$15$1
        implements Runnable {
    final SignInActivity$15 outer;

    SignInActivity$15$1(SignInActivity$15 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        SignInActivity.signIn(outer.activity, outer.email, outer.password);
    }
}
