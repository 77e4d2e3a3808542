/*
 * A "Connect" form with a host field and a numeric port field, which can be prefilled through the
 * second constructor. The getters return whatever text the fields hold at the time of the call.
 */
package ip4.ass311.client.gui;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class ConnectorScreen extends Form {

	/**
	 * Empty defaults are used when the no-argument constructor runs.
	 */
	private String initialHost = "";
	private String initialPort = "";

	private TextField hostTF = null;
	private TextField portTF = null;

	public ConnectorScreen() {
		super("Connect");
		initialize();
	}

	public ConnectorScreen(String host, String port) {
		super("Connect");
		initialHost = host;
		initialPort = port;
		// The initial values must be set before initialize, because the lazy getters read them
		// when they create the fields.
		initialize();
	}

	protected void initialize() {
		append(getHostTF());
		append(getPortTF());
	}

	protected TextField getHostTF() {
		if (hostTF == null)
			hostTF = new TextField("Host:", initialHost,
					200,
					TextField.URL);
		return hostTF;
	}

	public String getHost() {
		return getHostTF().getString();
	}

	protected TextField getPortTF() {
		if (portTF == null)
			portTF = new TextField("Port:", initialPort,
					50, TextField.NUMERIC);
		return portTF;
	}

	public String getPort() {
		return getPortTF().getString();
	}

}
