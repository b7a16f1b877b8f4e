/*
 * Sends one HTTP GET request, built from a base URL plus encoded query parameters, on its own
 * thread and turns the reply into screen changes. Callers add every parameter with addParam before
 * calling start, because run reads the URL once. run opens the connection and passes the stream to
 * ResponseParser. The parser calls pushResponseNode as each element opens, feedResponseText with
 * its text, and processResponse when it closes. Those callbacks keep responseNode as the innermost
 * open element, build the tree from it, and act on the reply only when the outermost element
 * closes.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

import calrarel.CalraRel;

public final class ServerRequest extends Thread implements RequestListener {
  static {
    CalraRel.classLoaded("b");
  }

  private StringBuffer url;

  private ContentConnection connection;

  /**
   * True until the first addParam, which picks '?' rather than '&' as the separator.
   */
  private boolean firstParam;

  /**
   * The innermost element still open during parsing; its parent chain holds the enclosing open
   * elements. It is null before the first element and after the outermost one closes.
   */
  private ResponseNode responseNode;

  public ServerRequest(String url) {
    this.url = new StringBuffer(url);
    this.firstParam = true;
  }

  /**
   * The name is appended as given; only the value is encoded. value must be non-null because its
   * length is read. For example, addParam("u", "a b") followed by addParam("a", "i") appends
   * ?u=a%20b&a=i.
   */
  public final void addParam(String name, String value) {
    if (this.firstParam) {
      this.url.append('?');
      this.firstParam = false;
    } else {
      this.url.append('&');
    }
    this.url.append(name);
    this.url.append('=');
    // URL-encode the value: letters, digits and unreserved marks stay, the rest becomes %XX.
    StringBuffer encoded = new StringBuffer();
    int length = value.length();
    for (int i = 0; i < length; i++) {
      char c = value.charAt(i);
      if (c >= '0' && c <= '9' || c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z') {
        encoded.append(c);
      } else if ("-_.!~*'()".indexOf(c) >= 0) {
        encoded.append(c);
      } else {
        // Only the low 8 bits of the char are written, as two hex digits taken from its high and
        // low nibble.
        encoded.append('%');
        encoded.append(TextWrapper2.toHexDigit((c & 0xf0) >> 4));
        encoded.append(TextWrapper2.toHexDigit(c & 0xf));
      }
    }
    this.url.append(encoded.toString());
  }

  public final void run() {
    // The loading popup becomes the current screen before any network work starts. Screens set
    // later, in processResponse or in the catch blocks, replace it.
    Buzzme.setScreen(LoadingPopup.show("Please wait... Creating connection"));

    try {
      this.connection = (ContentConnection)Connector.open(this.url.toString());
      // A reported length of exactly 0 is treated as a failure and goes to the generic error
      // branch. An unknown length, reported as -1, is still read.
      if (this.connection.getLength() == 0L) {
        throw new Exception("Length 0");
      }
      InputStream is = this.connection.openInputStream();
      // parse drives the three callbacks below, so the whole reply, including any screen change,
      // is handled before this call returns.
      new ResponseParser(this).parse(new InputStreamReader(is));
      if (is != null) {
        is.close();
      }
      if (this.connection != null) {
        this.connection.close();
      }
    }
    catch (IOException ioException) {
      // I/O failures get a message about the data connection and any other failure gets a retry
      // message. Both return to a new main menu.
      Buzzme.setScreen(new AlertDialog("Error", 
          "Error connection. Please activate your gprs", 
          new MainMenuForm()));
      return;
    } catch (Exception e) {
      Buzzme.setScreen(new AlertDialog("Error", 
          "Error. Silahkan coba lagi", 
          new MainMenuForm()));
      return;
    }
    this.url = null;
  }

  public final void pushResponseNode(String nodeName, Hashtable atts) {
    // Pushes a new element whose parent is the element that was open, so nested tags form a chain.
    this.responseNode = new ResponseNode(nodeName, this.responseNode, atts);
  }

  public final void feedResponseText(String text) {
    // Text that arrives outside any element is dropped.
    if (this.responseNode != null) {
      this.responseNode.appendText(text);
    }
  }

  /**
   * Called when an element closes. A nested element is added to its parent and popped, while the
   * outermost one decides which screen to show.
   */
  public final void processResponse() {
    if (this.responseNode == null) {
      return;
    }
    ResponseNode parent = this.responseNode.getParent();

    boolean shouldConnect = false;
    if (parent == null) {
      ResponseNode response = this.responseNode;
      String topLevelName = response.getType();

      if ("register".equals(topLevelName)) {
        if ("error".equals(response.getAttribute("type"))) {
          // A register error returns to the registration form's screen with the server's text.
          Buzzme.setScreen(new AlertDialog("Registration", response.getText(), Buzzme.registerForm.screen, 0));
        } else {
          RecordStore store;
          try {
            store = CalraRel.openRecordStore("buzz", true, "b");
            // Store the username as the first record if there is none yet.
            try {
              // getRecord(1) throwing means the store has no first record yet, so the username is
              // added as that record. An existing record is left unchanged.
              store.getRecord(1);
            } catch (Exception e) {
              byte[] usernameBytes = AppData.username.getBytes();
              store.addRecord(usernameBytes, 0, usernameBytes.length);
            }
            store.closeRecordStore();
          } catch (RecordStoreFullException e) {
            e.printStackTrace();
          } catch (RecordStoreNotFoundException e) {
            e.printStackTrace();
          } catch (RecordStoreException recordStoreException) {
            recordStoreException.printStackTrace();
          }
          // Whatever happened with the store, the register attribute then picks the alert: "sms"
          // asks for the final SMS step, and anything else shows the server text.
          if ("sms".equals(response.getAttribute("register"))) {
            Buzzme.setScreen(new AlertDialog(
                "Registration", 
                "Langkah terakhir registrasi adalah mengirim sms senilai 350 rupiah untuk mendaftarkan no handphone kamu.", 
                new MainMenuForm(), 1));
          } else {
            Buzzme.setScreen(new AlertDialog("Register Sukses", response.getText(), new MainMenuForm()));
          }
        }

      } else if ("server".equals(topLevelName)) {
        shouldConnect = true;
        // Any type except "error", including a missing one, leads to connecting. "config" first
        // sets the domain and port from the child elements, with the port text trimmed before
        // parsing.
        String type = response.getAttribute("type");
        if ("error".equals(type)) {
          shouldConnect = false;
          Buzzme.setScreen(new AlertDialog("Login", response.getText(), new MainMenuForm(), 0));
        } else if ("config".equals(type)) {
          ChatConnection.domain = response.getChild("domain").getText();
          ChatConnection.port = Integer.parseInt(response.getChild("port").getText().trim());
        }

        // Log in to the server unless the response was an error.
        if (shouldConnect) {
          Buzzme.setScreen(LoadingPopup.show("Login to Server"));
          ChatConnection.getInstance().connect();
        }
      } else if ("act".equals(topLevelName)) {
        String resultTitle;
        // Only type "result" counts as success; any other or missing type is titled Error.
        if ("result".equals(response.getAttribute("type"))) {
          resultTitle = "Sukses";
        } else {
          resultTitle = "Error";
        }

        Buzzme.setScreen(new AlertDialog(resultTitle, response.getText(), new MainMenuForm()));
      }
    } else {
      parent.addChild(this.responseNode);
    }

    // Pops to the parent. After the outermost element this is null, so responseNode ends as null.
    this.responseNode = parent;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("b");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
