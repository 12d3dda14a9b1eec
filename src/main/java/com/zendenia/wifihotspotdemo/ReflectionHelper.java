/*
 * Rebuilds strings from an integer table and calls methods and fields by name at runtime.
 * decodeInstructions turns a packed string into that table; decodeString walks it through
 * decodeWords and the recursive decodeInstruction into a per-thread char buffer.
 * findAndInvokeMethod climbs the class hierarchy, letting tryFindMethod match arguments and invoke
 * the first fit, with the result passed back through findResult. Access and invocation failures
 * are logged and sent to Util.report rather than thrown unless Util.isTrying() is true; a method
 * that cannot be found raises RuntimeException.
 */
package com.zendenia.wifihotspotdemo;

import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

public class ReflectionHelper {

	/**
	 * Each thread reuses one 512-char buffer; writing past it throws, which the decode methods
	 * catch, keeping what was already written.
	 */
	static ThreadLocal<char[]> threadBuffer = new ThreadLocal<char[]>();
	static ThreadLocal<Vector<Method>> threadMethods= new ThreadLocal<Vector<Method>>();
	
	private static HashMap<Class, Vector<Method>> classMethods= new HashMap<Class, Vector<Method>>(); 
	
	/**
	 * Carries the invoked method's return value from tryFindMethod to findAndInvokeMethod, whose
	 * boolean only says whether a method was found; being thread-local keeps concurrent calls from
	 * mixing results.
	 */
	private static ThreadLocal<Object> findResult = new ThreadLocal<Object>();

	//----------------------------------------------------
	// Decoding
	//----------------------------------------------------
	
	public static String decodeString(int[] instructions, int... words) {
		char[] buffer = threadBuffer.get();
		if(buffer == null) {
			buffer = new char[512];
			threadBuffer.set(buffer);
		}
		int bufPos = decodeWords(0, buffer, instructions, words);
		return new String(buffer, 0, bufPos);
	}

	public static int decodeWords(int bufPos, char[] buffer, int[] instructions, int... words) {
		try {
			// A single word is a literal char code, not a table index; with two or more words each
			// one is an index into instructions, reduced modulo 131071.
			if(words.length == 1) {
				int word = words[0] % 131071;
				buffer[bufPos++] = (char)word;
			} else {
				for(int word : words) {
					bufPos = decodeInstruction(bufPos, buffer, instructions, word % 131071);
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return bufPos;
	}

	/**
	 * instructions[word] is a block length: 1 means the next entry is a char code, any other value
	 * n means the next n entries are indexes decoded recursively in order, so 0 appends nothing.
	 * With {1, 72, 1, 105, 2, 0, 2}, word 4 has length 2 and expands indexes 0 and 2, appending
	 * chars 72 then 105.
	 */
	public static int decodeInstruction(int bufPos, char[] buffer, int[] instructions, int word) {
		try {
			int length = instructions[word];
			if(length == 1) { //Actual string data block
				int stringValue = instructions[word + 1];
				buffer[bufPos++] = (char)stringValue;
			} else {
				for(int i = 0; i < length; i++) {
					int newWord = instructions[word + 1 + i]; //Get a word found next to the current block
					bufPos = decodeInstruction(bufPos, buffer, instructions, newWord);
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return bufPos;
	}
	
	/**
	 * Packs four chars into one int, most significant first, so word i starts at char 4i; chars 0,
	 * 0, 1, 2 give 258.
	 */
	private static int readWord(String s, int ipos) {
		int spos = ipos << 2;
		return (s.charAt(spos) << 24) |
				(s.charAt(spos + 1) << 16) |
				(s.charAt(spos + 2) << 8) |
				s.charAt(spos + 3);
	}
	
	/**
	 * The first word is the entry count; each following word, reduced modulo 131071, becomes one
	 * table entry.
	 */
	public static int[] decodeInstructions(String encoded) {
		int size = readWord(encoded, 0);
		size %= 131071;
		
		int[] data = new int[size];
		for(int i = 0; i < size; i++) {
			data[i] = readWord(encoded, i + 1) % 131071;
		}
		return data;
	}
	
	//----------------------------------------------------
	// Reflection shortcuts
	//----------------------------------------------------

	public static void setFieldValue(Object ob, String field, Object value) {
		try {
			Class c = ob.getClass();
			Field r = c.getField(field);
			r.set(ob, value);
		} catch(Exception e) {
			Util.report(null, "err", Util.getVersion(null) + "\n" + Log.getStackTraceString(e));
		}
	}

	public static Object getFieldValue(Object ob, String field) {
		Object result = null;
		try {
			Class c = ob.getClass();
			Field r = c.getField(field);
			result = r.get(ob);
		} catch(Exception e) {
			Util.report(null, "err", Util.getVersion(null) + "\n" + Log.getStackTraceString(e));
		}
		return result;
	}

	public static Object callMethod(Object ob, String method) {
		Class c = ob.getClass();
		return findAndInvokeMethod(c, ob, method);
	}

	public static Object callDeclaredMethod(Class c, Object ob, String method) {
		Object result = null;
		try {
			Method m = c.getDeclaredMethod(method);
			result = m.invoke(ob);
		} catch(Exception e) {
			Log.e("", Log.getStackTraceString(e));
			Util.report(null, "err", Util.getVersion(null) + "\n" + Log.getStackTraceString(e));
		}
		return result;
	}

	public static Object callMethodWithArgs(Object ob, String method, Object... args) {
		Class c = ob.getClass();
		return findAndInvokeMethod(c, ob, method, args);
	}

	/**
	 * Invokes the first same-named method whose parameters accept args and returns true; false
	 * means nothing fit in this array, so the caller moves on.
	 */
	public static boolean tryFindMethod(Method[] methods, Class c, Object ob, String method, Object... args) {
		try {
			for(Method m : methods) {
				if(m.getName().equals(method)) {
					// Check parameters
					Class[] ps = m.getParameterTypes();

					if( !m.isVarArgs() ) {
						if(ps.length == args.length) { // Length must match exactly
							boolean failed = false;
							for(int i = 0; i < ps.length; i++) {
								if(args[i] == null && ps[i].isPrimitive()) {
									failed = true;
									break;
								}

								if(args[i] != null && args[i].getClass() != ps[i]) { // Check types
									if( ! ps[i].isInstance(args[i])) { //Check super-classes as well
										Class aClass = args[i].getClass();
										Class dClass = ps[i];
										if( !(aClass.equals(Integer.class) && dClass.equals(int.class)) 
												&& !(aClass.equals(Integer.class) && dClass.equals(long.class)) 
												&& !(aClass.equals(Long.class) && dClass.equals(long.class)) 
												&& !(aClass.equals(Boolean.class) && dClass.equals(boolean.class))) {
											failed = true;
											break;
										}
									}
								}
							}
							if(failed) {
								continue;
							}
							Object result = m.invoke(ob, args);
							findResult.set(result);
							return true;
						}
					} else {
						if(args.length >= ps.length-1) {
							// A varargs call that omits the trailing arguments gets an empty array
							// of the component type appended.
							if(args.length == ps.length-1) { //Need to add empty array
								Vector v1 = new Vector(Arrays.asList(args));
								v1.add(Array.newInstance(ps[ps.length-1].getComponentType(), 0));
								args = v1.toArray();
							} else if(args.length > ps.length || (args.length == ps.length && ! args[args.length-1].getClass().isArray())) { //Pack trailing arguments into the varargs array
								Object newLastArg = Array.newInstance(ps[ps.length-1].getComponentType(), args.length-ps.length+1);
								for(int i = ps.length-1; i < args.length; i++) {
									Array.set(newLastArg, i-ps.length+1, args[i]);
								}
								args[ps.length-1] = newLastArg;
								args = Arrays.asList(args).subList(0, ps.length).toArray();
							}
							Object result = m.invoke(ob, args);
							findResult.set(result);
							return true;							
						}
					}
				}
			}
		}catch(IllegalAccessException e) {
			reportException(e, c, ob, method, args);
		}catch(InvocationTargetException e) {
			if(Util.isTrying()) {
				throw new RuntimeException (e.getCause());
			}
			reportException(e, c, ob, method, args);
			findResult.set(null);
			return true;
		}
		return false;
	}

	public static Object findAndInvokeMethod(Class c, Object ob, String method, Object... args) {
		Class startC = c;
		// Public methods, inherited ones included, are tried before the class's declared ones,
		// then the search repeats on each superclass.
		do {
			if(tryFindMethod(c.getMethods(), c, ob, method, args)) {
				return findResult.get();
			}
			if(tryFindMethod(c.getDeclaredMethods(), c, ob, method, args)) {
				return findResult.get();
			}
			c = c.getSuperclass();
		} while (c != null);
		throw new RuntimeException("Not Found: " + startC + " method: " + method + "" + ob);
	}

	static void reportException (Exception e, Class c, Object ob, String method, Object... args) {
		String msg = Util.getVersion(null) + "" + c + "" + ob + " method=" + method;
		if(args != null) {
			msg += "args length=" + args.length + ": ";
			for (Object arg : args) {
				msg += "arg:" + arg;
			}
		}
		msg += Log.getStackTraceString(e);
		Log.e("", msg);
		// Skips Util.report when the text mentions report(, so a failure raised inside a report
		// call is not sent back into it.
		if( !  msg.contains("report(") ) {
			Util.report(null, "err", msg);
		}
	}
	
}
