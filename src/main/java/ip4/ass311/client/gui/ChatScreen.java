/*
 * A "Chat" form that keeps the status line at index 0 and the entry field at index 1. Posted
 * messages are inserted at index 2, so the newest message appears first, directly below the entry
 * field.
 */
package ip4.ass311.client.gui;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public class ChatScreen extends Form {
	private TextField messageTF = null;
	private StringItem statusSI = null;

	public ChatScreen() {
		super("Chat");
		initialize();
	}

	public String getMessage() {
		String message = getMessageTF().getString();
		// Clearing after reading leaves the field empty for the next message.
		getMessageTF().setString("");
		return message;
	}

	public void addMessage(String message) {
		// Each insert pushes older messages down: after posting "a" then "b", "b" sits at 2 and
		// "a" at 3.
		insert(2, new StringItem(null, message));
	}

	public void setStatus(String status) {
		getStatusSI().setText(status);
	}

	private void initialize() {
		append(getStatusSI());
		append(getMessageTF());

	}

	private StringItem getStatusSI() {
		if (statusSI == null)
			statusSI = new StringItem("Status:", "");
		return statusSI;
	}

	private TextField getMessageTF() {
		if (messageTF == null)
			messageTF = new TextField(null, "", 100, TextField.ANY);
		return messageTF;
	}

}
