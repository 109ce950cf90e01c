package timer;

/**
 * Told by TapCountdown of each tick and of the end of the countdown.
 */
public interface TapCountdownListener {
    void onTick(long millisUntilFinished);

    void onFinish();
}
