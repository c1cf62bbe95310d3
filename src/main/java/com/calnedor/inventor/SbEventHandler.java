package com.calnedor.inventor;

import java.util.ArrayList;

/**
 * Event of a native object. The subclass registers itself with the native object in
 * addNativeEventHandler when the first listener is added, keeping the native id in
 * m_nativeEventHandler, and unregisters in removeNativeEventHandler when the last one is removed.
 * The native side raises the event by calling onEvent, which passes it to every listener in the
 * order they were added.
 */
public abstract class SbEventHandler<ArgType extends SbEventArg> implements SbEventListener<ArgType> {

    protected long m_nativeEventHandler;

    private final ArrayList<SbEventListener<ArgType>> m_listeners = new ArrayList<SbEventListener<ArgType>>();

    protected abstract void addNativeEventHandler();

    protected abstract void removeNativeEventHandler();

    public void addEventListener(SbEventListener<ArgType> listener) {
        // Registration comes before the listener is stored. If addNativeEventHandler throws, the
        // listener is not added.
        if (m_listeners.isEmpty())
            addNativeEventHandler();
        m_listeners.add(listener);
    }

    /**
     * Returns false when the listener was not added.
     */
    public boolean removeEventListener(SbEventListener<ArgType> listener) {
        // Only one occurrence is removed. A listener added twice needs two removals before the
        // native handler is unregistered.
        if (!m_listeners.remove(listener))
            return false;
        if (m_listeners.isEmpty())
            removeNativeEventHandler();
        return true;
    }

    @Override
    public void onEvent(ArgType arg) {
        // The loop runs over a copy, so listeners may add or remove listeners during dispatch.
        // Such changes apply from the next event.
        for (SbEventListener<ArgType> listener : new ArrayList<SbEventListener<ArgType>>(m_listeners))
            listener.onEvent(arg);
    }
}
