/*
 * Sends XML requests through HXSwitchComm to a local TradeServer and checks the parsed answers.
 * Capture overrides OnXMLAns to queue each handler and message, and next waits for them in arrival
 * order. One test covers an echo answer, a large echo and an unknown function id. The other sends
 * to a port where no server listens and expects an error.
 */
package com.brivodex.SwitchComm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tradeserver.TradeServer;

@RunWith(RobolectricTestRunner.class)
public class HXSwitchCommTest {
	private TradeServer server;

	static class Capture extends HXSwitchComm {
		/**
		 * Answers can arrive off the test thread, so they go through a blocking queue that next
		 * can wait on.
		 */
		final BlockingQueue<Object[]> answers = new ArrayBlockingQueue<Object[]>(4);

		Capture(String addrList, int port) {
			super(RuntimeEnvironment.getApplication(), addrList, port);
		}

		@Override
		public void OnXMLAns(Object sender, HXCommXMLHandler handler, String msg) {
			answers.add(new Object[] { handler, msg });
		}

		Object[] next() throws InterruptedException {
			// This waits up to 30 seconds for each answer and fails with "no answer" if nothing
			// arrives.
			Object[] answer = answers.poll(30, TimeUnit.SECONDS);
			assertNotNull("no answer", answer);
			return answer;
		}
	}

	@Before
	public void startServer() throws Exception {
		server = new TradeServer(7788);
		// For function 900001 the server answers err_code 0 and echoes the request's text element.
		server.on("900001", request -> TradeServer.tag("err_code", "0") + TradeServer.tag("echo", request.GetValueByName("text")));
		server.start();
	}

	@After
	public void stopServer() throws Exception {
		server.close();
	}

	static String request(String funcId, String text) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n<func_id>" + funcId + "</func_id>\r\n<text>"
				+ text + "</text>\r\n</extinfo>";
	}

	@Test
	public void answersOfTheStandInReachOnXMLAnsParsed() throws Exception {
		// The address string is used as given; the port must match the server's 7788.
		Capture comm = new Capture("127.0.0.1&", 7788);
		StringBuilder big = new StringBuilder();
		// Appending text and the current length builds a payload of 3000 characters or more.
		while (big.length() < 3000) {
			big.append("货币基金收益").append(big.length());
		}
		// The extra 4321 comes back in the answer as iphonekey.
		comm.SendXMLData(request("900001", "你好"), 4321, 1);
		comm.SendXMLData(request("900001", big.toString()));
		comm.SendXMLData(request("123456", "x"));

		// The test assumes answers arrive in the order the three requests were sent.
		HXCommXMLHandler first = (HXCommXMLHandler) comm.next()[0];
		assertEquals("900001", first.GetValueByName("func_id"));
		assertEquals("0", first.GetValueByName("err_code"));
		assertEquals("你好", first.GetValueByName("echo"));
		assertEquals("4321", first.GetValueByName("iphonekey"));
		// over 512 bytes: compressed by Link on the way out and back, and still whole
		assertEquals(big.toString(), ((HXCommXMLHandler) comm.next()[0]).GetValueByName("echo"));
		HXCommXMLHandler unknown = (HXCommXMLHandler) comm.next()[0];
		// For a function id it has no handler for, the server answers err_code -990 with an
		// err_msg that names the id.
		assertEquals("-990", unknown.GetValueByName("err_code"));
		assertTrue(unknown.GetValueByName("err_msg").contains("123456"));
	}

	@Test
	public void anUnreachableServerComesBackAsAnError() throws Exception {
		// Nothing listens on 7799, so the answer carries a null handler and a non-empty message.
		Capture comm = new Capture("127.0.0.1&", 7799);
		comm.SendXMLData(request("900001", "x"));
		Object[] answer = comm.next();
		assertNull(answer[0]);
		assertTrue(((String) answer[1]).length() > 0);
	}
}
