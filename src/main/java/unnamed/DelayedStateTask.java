package unnamed;

import java.util.TimerTask;

final class DelayedStateTask extends TimerTask
{
    private final GameController controller;

    DelayedStateTask(final GameController controller)
    {
        super();
        this.controller = controller;
    }

    public final void run()
    {
        // Acts only when the tick equals the duration exactly; it then plays sound 0, stops
        // running and cancels itself.
        if(GameController.getTick(controller) == GameController.getDuration(controller))
        {
            GameController.getSoundManager(controller).playSound(0);
            GameController.setRunning(controller, false);
            cancel();
        }
    }
}
