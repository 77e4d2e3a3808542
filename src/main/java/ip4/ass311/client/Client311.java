/*
 * A MIDlet that drives two forms: the connector form is shown at start, its "Connect" command
 * switches the display to the chat form, and the chat form's "Send" command posts the typed text
 * into the chat. Both forms share this object as their command listener, and commands are routed
 * by their label together with the screen type. The constructor builds both forms through
 * overridable factory methods, so a subclass's overrides run before that subclass's own fields are
 * initialized.
 */
package ip4.ass311.client;

import ip4.ass311.client.gui.ChatScreen;
import ip4.ass311.client.gui.ConnectorScreen;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class Client311 extends MIDlet implements CommandListener {

	private Displayable currentScreen = null;
	private ConnectorScreen connector = null;
	private ChatScreen chat = null;
	private Display display = null;

	public Client311() {
		display = Display.getDisplay(this);
		// The chat form is built too, so getChatScreen works before connect is ever called.
		connector = createConnectorScreen();
		chat = createChatScreen();
		currentScreen = connector;
	}

	protected ChatScreen createChatScreen() {
		ChatScreen c = new ChatScreen();
		c.addCommand(new Command("Send", Command.OK, 1));
		c.setCommandListener(this);
		return c;
	}

	protected ConnectorScreen createConnectorScreen() {
		ConnectorScreen c = new ConnectorScreen();
		c.addCommand(new Command("Connect", Command.OK, 1));
		c.setCommandListener(this);
		return c;
	}

	public void commandAction(Command c, Displayable d) {
		// Routing compares label strings, so a relabelled command in a factory method falls
		// through to the print branch.
		if (c.getLabel().equals("Connect") && d instanceof ConnectorScreen)
			connect((ConnectorScreen) d);
		else if (c.getLabel().equals("Send") && d instanceof ChatScreen)
			send((ChatScreen) d);
		else
			System.out.println("Client311.commandAction() " + c.getLabel());
	}

	protected void send(ChatScreen chatScreen) {
		// getMessage clears the field as it reads, so each text is posted once; an empty field
		// still posts an empty item.
		chatScreen.addMessage(chatScreen.getMessage());
	}

	protected void connect(ConnectorScreen connector) {
		// Only the visible screen changes here; no connection is opened.
		currentScreen = chat;
		display.setCurrent(currentScreen);
	}

	public ChatScreen getChatScreen() {
		return chat;
	}

	protected Display getDisplay() {
		return display;
	}

	protected void startApp() throws MIDletStateChangeException {
		// Shows whatever screen was current, so resuming after connect shows the chat, not the
		// connector.
		display.setCurrent(currentScreen);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
	}

}
