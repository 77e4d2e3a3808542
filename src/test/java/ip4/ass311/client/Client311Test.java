package ip4.ass311.client;

import static org.junit.Assert.*;

import ip4.ass311.client.gui.ChatScreen;
import ip4.ass311.client.gui.ConnectorScreen;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs Client311 in the MicroEmulator host, typing and pressing soft keys as a user does.
 */
public class Client311Test {

	/** Starts a MIDlet in the host and waits for its first screen. */
	public static Client311 start(String midlet, String rms) throws Exception {
		Headless.main(new String[] { "--rms", rms, "--appclassloader", "system", midlet });
		Client311 m = (Client311) MIDletBridge.getCurrentMIDlet();
		for (int i = 0; i < 500 && shown(m) == null; i++)
			Thread.sleep(10);
		return m;
	}

	/** The current screen, once the host has run the events queued before. */
	public static Displayable shown(Client311 m) throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		Display.getDisplay(m).callSerially(done::countDown);
		done.await(5, TimeUnit.SECONDS);
		return Display.getDisplay(m).getCurrent();
	}

	/** Types into the n-th item of a form, a TextField. */
	public static void type(Displayable d, int n, String text) {
		((TextField) ((Form) d).get(n)).setString(text);
	}

	public static void press(Client311 m, String label) throws InterruptedException {
		m.commandAction(new Command(label, Command.OK, 1), shown(m));
	}

	@Test
	public void connectThenSendPutsNewestLineOnTop() throws Exception {
		Client311 m = start("ip4.ass311.client.Client311", "memory");
		ConnectorScreen c = (ConnectorScreen) shown(m);
		assertEquals(2, c.size());
		assertEquals("Host:", c.get(0).getLabel());
		assertEquals("Port:", c.get(1).getLabel());

		type(c, 0, "localhost");
		type(c, 1, "4711");
		press(m, "Connect");
		ChatScreen chat = (ChatScreen) shown(m);

		type(chat, 1, "first");
		press(m, "Send");
		type(chat, 1, "second");
		press(m, "Send");
		assertEquals(4, chat.size());
		assertEquals("second", ((StringItem) chat.get(2)).getText());
		assertEquals("first", ((StringItem) chat.get(3)).getText());
		assertEquals("", ((TextField) chat.get(1)).getString());

		// any other command is only logged
		press(m, "Back");
		assertSame(chat, shown(m));
		assertEquals(4, chat.size());

		// after a pause the chat screen comes back
		m.startApp();
		assertSame(chat, shown(m));
	}
}
