package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

/**
 * 
 * Packet untuk mempresentasikan presence.
 * 
 */
public final class PresencePacket extends ResponseNode {
	static {
		CalraRel.classLoaded("bb");
	}

	/**
	 * 
	 * Membuat object ResponseNode untuk presence.
	 * 
	 * @param parent
	 *            Parent dari object ini.
	 * @param atts
	 *            Atribut dari node ini.
	 */
	public PresencePacket(ResponseNode parent, Hashtable atts) {
		super(parent, atts);
	}

	/**
	 * 
	 * Membuat {@link PresencePacket} baru dengan atribut "from" berisi
	 * username@domain.
	 */
	public PresencePacket() {
		// This packet has no parent and no other attributes. "from" is built from AppData.username
		// and ChatConnection.domain as they are at construction, so both must already be set.
		super(null, null);
		this.setAttribute("from", new StringBuffer().append(
				AppData.username).append('@').append(
				ChatConnection.domain)
				.toString());
	}

	/**
	 * 
	 * Implementasi {@link ResponseNode#getType()}.
	 * 
	 * @return Nama node ini.
	 */
	public final String getType() {
		return "presence";
	}

	/**
	 * 
	 * Mendapatkan status presence ini.
	 * 
	 * @return Status presence ini.
	 */
	public final String getStatus() {
		// This returns the text of the first direct child of type "status". It returns null when
		// there are no children or none matches, and deeper descendants are not searched.
		String type = "status";
		if (this.children != null) {
			for (int i = 0; i < this.children.size(); i++) {
				ResponseNode child;
				if ((child = (ResponseNode) this.children
						.elementAt(i)).getType().equals(type)) {
					return child.getText();
				}
			}
		}
		return null;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bb");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
