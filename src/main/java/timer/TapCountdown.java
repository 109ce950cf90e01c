package timer;

import android.os.CountDownTimer;

/**
 * A CountDownTimer that passes its ticks and its end to a TapCountdownListener.
 */
public class TapCountdown extends CountDownTimer {
    private TapCountdownListener listener;

    public TapCountdown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setListener(TapCountdownListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listener.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        listener.onFinish();
    }
}
