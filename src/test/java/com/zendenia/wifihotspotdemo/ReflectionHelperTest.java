/*
 * Checks ReflectionHelper.findAndInvokeMethod against JDK methods whose results are known. The
 * tests cover boxed arguments that must reach primitive parameters, trailing arguments that must
 * be packed into a varargs array, names or argument types that match nothing, and a method that
 * throws.
 */
package com.zendenia.wifihotspotdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ReflectionHelperTest {

	@Test
	public void boxedArgumentsReachPrimitiveParameters() {
		// Integer to long and to int, Boolean to boolean
		assertEquals("ff", ReflectionHelper.findAndInvokeMethod(Long.class, null, "toString", 255, 16));
		assertEquals("true", ReflectionHelper.findAndInvokeMethod(Boolean.class, null, "toString", true));
	}

	@Test
	public void trailingArgumentsArePackedIntoTheVarargsArray() {
		assertEquals(Arrays.asList("a", "b"), ReflectionHelper.findAndInvokeMethod(Arrays.class, null, "asList", "a", "b"));
		assertEquals(Arrays.asList("a"), ReflectionHelper.findAndInvokeMethod(Arrays.class, null, "asList", "a"));
		// With no trailing arguments, asList still needs an empty array and gives back an empty
		// list.
		assertEquals(Collections.emptyList(), ReflectionHelper.findAndInvokeMethod(Arrays.class, null, "asList"));
	}

	@Test
	public void aMethodThatNoArgumentsFitIsNotFound() {
		assertNotFound(Object.class, new Object(), "noSuchMethod");
		// A Long is not narrowed to an int
		assertNotFound(Integer.class, null, "toString", 255L, 16L);
	}

	public static class Failing {
		static int calls;

		public static void fail() {
			calls++;
			throw new IllegalStateException("failed");
		}
	}

	@Test
	public void aMethodThatThrowsIsReportedAndRunOnce() {
		// calls is static and outlives a single test, so it is reset before counting.
		Failing.calls = 0;
		assertEquals(null, ReflectionHelper.findAndInvokeMethod(Failing.class, null, "fail"));
		assertEquals(1, Failing.calls);
	}

	private static void assertNotFound(Class c, Object ob, String method, Object... args) {
		try {
			ReflectionHelper.findAndInvokeMethod(c, ob, method, args);
			// fail throws an AssertionError, which the RuntimeException catch below does not take,
			// so a method that is found still fails the test.
			fail("found " + method);
		} catch (RuntimeException e) {
			assertEquals(true, e.getMessage().startsWith("Not Found"));
		}
	}
}
