/*
 * Tests that Client312 keeps the host and port across starts with a file record store. Each test
 * deletes the store directory first, then starts the MIDlet, connects, and starts it again to
 * check what the connector screen and the MIDlet report, using the Client311Test helpers.
 */
package ip4.ass312.client;

import static ip4.ass311.client.Client311Test.*;
import static org.junit.Assert.*;

import ip4.ass311.client.gui.ChatScreen;
import ip4.ass311.client.gui.ConnectorScreen;

import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;

import org.junit.Before;
import org.junit.Test;

/**
 * Runs Client312 in the host with its file record store; each start is the next start of the
 * MIDlet.
 */
public class Client312Test {

	@Before
	public void removeStore() throws Exception {
		File store = new File(System.getProperty("user.home"), ".microemulator");
		// Deepest paths are deleted first, since File.delete fails on a directory that still has
		// entries.
		if (store.exists())
			Files.walk(store.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
	}

	/** Starts Client312 again and checks the saved host and port it fills in. */
	private Client312 restart(String host, String port) throws Exception {
		Client312 m = (Client312) start("ip4.ass312.client.Client312", "file");
		ConnectorScreen c = (ConnectorScreen) shown(m);
		assertEquals(host, c.getHost());
		assertEquals(port, c.getPort());
		assertEquals(host, m.getHost());
		assertEquals(port, m.getPort());
		return m;
	}

	private void connect(Client312 m, String host, String port) throws Exception {
		type(shown(m), 0, host);
		type(shown(m), 1, port);
		press(m, "Connect");
		assertTrue(shown(m) instanceof ChatScreen);
	}

	@Test
	public void connectSavesHostAndPortForNextStart() throws Exception {
		Client312 m = restart("", "");
		connect(m, "café.example", "4711");
		restart("café.example", "4711");
	}

	@Test
	public void secondConnectReplacesAndEmptyFieldStaysEmpty() throws Exception {
		// With the store just deleted, the first start must show empty host and port.
		connect(restart("", ""), "a.example", "1");
		// The second connect replaces the first values, including an empty port and a non-ASCII
		// host.
		connect(restart("a.example", "1"), "bücher.example", "");
		restart("bücher.example", "");
	}
}
