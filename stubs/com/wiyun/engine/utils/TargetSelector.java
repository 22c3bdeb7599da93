/*
 * Stand-in for the 2D engine's TargetSelector (stubs/: the engine is not shipped here).
 * A selector such as "clicked(int)" or "back" names a method of the target, called by reflection
 * with the given arguments; for a scheduled "name(float)" the first argument is the elapsed time.
 */
package com.wiyun.engine.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TargetSelector {
	private final Object target;
	private final String selector;
	private final Object[] args;

	public TargetSelector(Object target, String selector, Object[] args) {
		this.target = target;
		this.selector = selector;
		this.args = args == null ? new Object[0] : args;
	}

	public Object[] getArguments() {
		return args;
	}

	public void invoke() {
		call(args);
	}

	public void invoke(float delta) {
		Object[] a = args.clone();
		if (a.length > 0 && a[0] instanceof Float) {
			a[0] = delta;
		}
		call(a);
	}

	private void call(Object[] a) {
		int open = selector.indexOf('(');
		String name = open < 0 ? selector : selector.substring(0, open);
		String params = open < 0 ? "" : selector.substring(open + 1, selector.indexOf(')')).trim();
		String[] names = params.isEmpty() ? new String[0] : params.split(",");
		Class<?>[] types = new Class<?>[names.length];
		try {
			for (int i = 0; i < names.length; i++) {
				types[i] = type(names[i].trim());
			}
			for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
				try {
					Method m = c.getDeclaredMethod(name, types);
					m.setAccessible(true);
					m.invoke(target, a);
					return;
				} catch (NoSuchMethodException e) {
					// look in the superclass
				}
			}
			throw new IllegalArgumentException("no method " + selector + " in " + target.getClass());
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(selector, e);
		}
	}

	private static Class<?> type(String n) throws ClassNotFoundException {
		switch (n) {
		case "int": return int.class;
		case "float": return float.class;
		case "boolean": return boolean.class;
		case "long": return long.class;
		case "double": return double.class;
		case "String": return String.class;
		default: return Class.forName(n);
		}
	}
}
