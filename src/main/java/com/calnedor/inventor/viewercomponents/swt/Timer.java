package com.calnedor.inventor.viewercomponents.swt;

import com.calnedor.inventor.sensors.SoSystemTimer;
import com.calnedor.inventor.sensors.SoSystemTimerTask;

import org.eclipse.swt.widgets.Display;

/**
 * The system timer of the SWT render areas: the toolkit's timed tasks run on the SWT user
 * interface thread, through the display's timer. Made on that thread, it takes its display.
 */
public class Timer extends SoSystemTimer {

    private final Display m_display;
    private SoSystemTimerTask m_task;
    private int m_delay;
    private boolean m_repeat;
    private boolean m_pending;

    /**
     * Runs the task once the delay is over; a repeating timer is scheduled again first, so the task
     * may stop it.
     */
    private final Runnable m_expiry = new Runnable() {
        @Override
        public void run() {
            // A stop that came after this run was queued turns the run into a no-op.
            if (!m_pending)
                return;
            // A one-shot timer stops being pending once it fires.
            m_pending = m_repeat;
            if (m_repeat)
                m_display.timerExec(m_delay, this);
            if (m_task != null)
                m_task.run();
        }
    };

    public Timer() {
        super();
        Display current = Display.getCurrent();
        // Off the UI thread there is no current display, so the default one is taken.
        m_display = current != null ? current : Display.getDefault();
    }

    @Override
    public void setTask(SoSystemTimerTask task) {
        m_task = task;
    }

    @Override
    public void start() {
        m_pending = true;
        // Uses m_delay as it is now. A repeating timer rereads it at each expiry.
        schedule(m_delay);
    }

    @Override
    public void stop() {
        m_pending = false;
        // A negative time cancels the display's timer.
        schedule(-1);
    }

    @Override
    public boolean isPending() {
        return m_pending;
    }

    @Override
    public void setRepeat(boolean repeat) {
        m_repeat = repeat;
    }

    /**
     * @param dueTime delay time in msec
     */
    @Override
    public void setDelay(int dueTime) {
        m_delay = dueTime;
    }

    /**
     * The display's timer may only be set from its own thread: from another one, the call is
     * handed to it.
     */
    private void schedule(final int delay) {
        if (m_display.isDisposed())
            return;
        if (Display.getCurrent() == m_display)
            m_display.timerExec(delay, m_expiry);
        else
            m_display.asyncExec(new Runnable() {
                @Override
                public void run() {
                    // The display may be disposed between queuing and running, so it is checked
                    // again.
                    if (!m_display.isDisposed())
                        m_display.timerExec(delay, m_expiry);
                }
            });
    }
}
