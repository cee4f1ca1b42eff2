/*
 * A TimerTask that acts on the run where the controller's tick equals its duration: it plays sound
 * 0, clears the running flag and cancels itself so it never fires again.
 */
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
        if(controller.getTick() == controller.getDuration())
        {
            controller.getSoundManager().playSound(0);
            controller.setRunning(false);
            cancel();
        }
    }
}
