/*
 * Runnable whose run steps a shared counter pair and calls FileUploader.read once in either switch
 * arm.
 */
package co.calvotro.clover.MS.FileManager;

class FileUploaderRunnable implements Runnable {
    private static int branchKey;
    private static int branchState = 1;

    @Override
    public void run() {
        int branch;
        try {
            // branchKey + 27, kept modulo 128 in branchState, picks the arm by its parity.
            branch = branchKey + 27;
            branchState = branch % 128;
        } catch (Exception e) {
            throw e;
        }
        switch (branch % 2 == 0 ? (char) 3 : 4) {
            case 3:
                FileUploader.read();
                int i = 42 / 0;
                break;
            default:
                FileUploader.read();
                break;
        }
    }
}
