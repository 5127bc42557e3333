package com.garrarix.b3.boi1.metadata;

import java.lang.reflect.InvocationTargetException;

/**
 * Invokes the implementation of a business object's method.
 */
public interface IMethodImplementationAdapter
{
public Object invoke(Object p_obj, Object[] p_args) throws IllegalArgumentException, InvocationTargetException;

/**
 * Like invoke, with the arguments in their string form.
 */
public Object invokeWithStrings(Object p_obj, Object[] p_args) throws IllegalArgumentException, InvocationTargetException;
}
