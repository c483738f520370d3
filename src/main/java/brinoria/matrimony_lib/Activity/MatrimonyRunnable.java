/*
 * Wraps a Mat_Matrimony call in a Runnable: run calls one of three static methods chosen by
 * caseIndex, on whatever thread executes it. Index 0 calls onLoadDelayFinished, 1 calls
 * createMatchingDatabase and any other value calls onMigrationFinished.
 */
package brinoria.matrimony_lib.Activity;

public final class MatrimonyRunnable implements Runnable {
    public final int caseIndex;
    public final Mat_Matrimony matrimony;

    public MatrimonyRunnable(Mat_Matrimony matrimony, int caseIndex) {
        this.caseIndex = caseIndex;
        this.matrimony = matrimony;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: Mat_Matrimony.onLoadDelayFinished(this.matrimony);
             break; 
            case 1: Mat_Matrimony.createMatchingDatabase(this.matrimony);
             break; 
            default: Mat_Matrimony.onMigrationFinished(this.matrimony);
        }
    }
}
