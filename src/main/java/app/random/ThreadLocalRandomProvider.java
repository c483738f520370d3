/*
 * Supplies the calling thread's ThreadLocalRandom to RandomSourceBase, so each thread gets its own
 * generator.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import util.random.RandomSourceBase;

public final class ThreadLocalRandomProvider extends RandomSourceBase {

    @Override
    public final Random getRandom() {
        Random random = ThreadLocalRandom.current();
        return random;
    }
}
