/*
 * Checks UtilSingleton.getReport against a real loopback HTTP server and against a port that
 * refuses connections. A latch holds the test thread until the worker thread answers.
 */
package com.zendenia.wifihotspotdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UtilSingletonTest {

	/**
	 * Records whichever callback fires. The thread field shows where onResponse ran.
	 */
	static class Answer implements Util.ReportCallback {
		final CountDownLatch done = new CountDownLatch(1);
		int code;
		String line;
		Exception error;
		Thread thread;

		public void onResponse(int responseCode, String response) {
			code = responseCode;
			line = response;
			thread = Thread.currentThread();
			// countDown comes last, so every field is already set when the awaiting thread reads
			// it through the latch.
			done.countDown();
		}

		public void onError(Exception e) {
			error = e;
			done.countDown();
		}
	}

	private static Answer report(String address) throws InterruptedException {
		Answer answer = new Answer();
		// An empty data string means nothing is posted.
		Util.singleton().getReport(RuntimeEnvironment.getApplication(), address, "", answer);
		// Waits at most ten seconds, so a callback that never fires fails the test instead of
		// hanging it.
		assertTrue(answer.done.await(10, TimeUnit.SECONDS));
		return answer;
	}

	@Test
	public void theCodeAndFirstLineOfALocalServerReachOnResponse() throws Exception {
		// Port 0 lets the system choose a free port, which is read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/report", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = "1735689600\nsecond line\n".getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		try {
			Answer answer = report("http://127.0.0.1:" + server.getAddress().getPort() + "/report");

			assertEquals(200, answer.code);
			// The body has two lines, and only the first should reach the callback.
			assertEquals("1735689600", answer.line);
			// The answer must arrive on getReport's own thread, not on the caller's.
			assertNotSame(Thread.currentThread(), answer.thread);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void aRefusedConnectionReachesOnError() throws Exception {
		// Binding a socket and closing it again yields a port that nothing listens on, so the
		// connection is refused.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		int port = closed.getLocalPort();
		closed.close();

		Answer answer = report("http://127.0.0.1:" + port + "/report");

		assertTrue(answer.error instanceof ConnectException);
	}
}
