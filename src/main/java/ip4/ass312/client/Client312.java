package ip4.ass312.client;

import ip4.ass311.client.Client311;
import ip4.ass311.client.gui.ConnectorScreen;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Client312 extends Client311 {
	
	private String host;
	private String port;

	/**
	 * Stores host and port as records 1 and 2 of the "connection" store, so the next start can
	 * fill them in.
	 */
	protected void connect(ConnectorScreen connector) {
		super.connect(connector);
		RecordStore recordStore = null;
		try {
			recordStore = RecordStore.openRecordStore("connection",
					true);

			// On first run the store is empty and setRecord throws. The catch adds both records,
			// relying on a fresh store giving IDs 1 and 2 in order.
			try {
				recordStore.setRecord(1, connector.getHost()
						.getBytes(), 0, connector.getHost().getBytes().length);
				recordStore.setRecord(2, connector.getPort()
						.getBytes(), 0, connector.getPort().getBytes().length);
			} catch (InvalidRecordIDException iridex) {
				// records do not exist yet, create them
				recordStore.addRecord(connector.getHost().getBytes(), 0,
						connector.getHost().getBytes().length);
				recordStore.addRecord(connector.getPort().getBytes(), 0,
						connector.getPort().getBytes().length);
				System.out.println("add");
			}

		} catch (RecordStoreException e) {
			e.printStackTrace();
		} finally {
			// each open is matched by a close
			if (recordStore != null)
				try {
					recordStore.closeRecordStore();
				} catch (RecordStoreException e) {
					e.printStackTrace();
				}
		}
	}

	/**
	 * This runs from the superclass constructor, before any field initializer, so host and port
	 * start empty here. If record 1 or 2 is missing, the exception is printed and the screen is
	 * built without saved values.
	 */
	protected ConnectorScreen createConnectorScreen() {
		host = "";
		port = "";
		RecordStore recordStore = null;
		try {
			recordStore = RecordStore.openRecordStore("connection",
					true);
			byte[] h = recordStore.getRecord(1);
			byte[] p = recordStore.getRecord(2);
			// Bytes are decoded with the default encoding, matching getBytes in connect.
			// An empty record reads back as null and keeps its field empty.
			if (h != null)
				this.host = new String(h);
			if (p != null)
				this.port = new String(p);
		} catch (RecordStoreException e) {
			e.printStackTrace();
		} finally {
			if (recordStore != null)
				try {
					recordStore.closeRecordStore();
				} catch (RecordStoreException e) {
					e.printStackTrace();
				}
		}
		ConnectorScreen c = new ConnectorScreen(this.host, this.port);
		c.addCommand(new Command("Connect", Command.OK, 1));
		c.setCommandListener(this);
		System.out.println("Client312.createConnectorScreen() " + getHost()
				+ ":" + getPort());
		return c;
	}

	public String getHost() {
		return host;
	}

	public String getPort() {
		return port;
	}

}
