package com.calnedor.internal;

import com.calnedor.inventor.errors.SoInternalError;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Creates wrappers and calls non-public members by reflection for ObjectManager and its users.
 * Each package of wrapper classes holds a PackageAccess subclass that registers itself through
 * ObjectManager.registerHelper when ObjectManager.helperFor loads it by name.
 */
public abstract class ClassHelper {

    /**
     * An unchecked exception thrown by the constructor is passed on as it is; any other failure
     * ends in SoInternalError.
     */
    public Object newInstance(Constructor<?> constructor, Object[] args) {
        try {
            return accessible(constructor).newInstance(args);
        } catch (InvocationTargetException e) {
            // The cause is rethrown so callers see the constructor's own exception, not the
            // reflective wrapper.
            throw unchecked(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw unchecked(e);
        }
    }

    /**
     * A null receiver calls a static method. Exceptions are handled as in newInstance.
     */
    public Object invokeMethod(Method method, Object receiver, Object[] args) {
        try {
            return accessible(method).invoke(receiver, args);
        } catch (InvocationTargetException e) {
            throw unchecked(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw unchecked(e);
        }
    }

    private static <T extends AccessibleObject> T accessible(T member) {
        // This changes the member object passed in, so it stays accessible for later callers that
        // hold the same object.
        member.setAccessible(true);
        return member;
    }

    /**
     * Only a RuntimeException is returned; an Error or checked cause is thrown from inside. The
     * return type just lets callers write throw unchecked(e).
     */
    private static RuntimeException unchecked(Throwable t) {
        if (t instanceof RuntimeException)
            return (RuntimeException) t;
        if (t instanceof Error)
            throw (Error) t;
        SoInternalError error = new SoInternalError(t.toString());
        error.initCause(t);
        throw error;
    }
}
