/*
 * Sends a registration text message in the background, then switches to an alert. The message
 * carries the stored nickname and password. Success shows a confirmation alert and any failure
 * shows an error alert; both lead back to a new main menu. The dialog passed to the constructor is
 * not kept.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import calrarel.CalraRel;

final class SmsRegisterThread2 extends Thread {

    static {
        CalraRel.classLoaded("t");
    }

    SmsRegisterThread2(AlertDialog dialog) {
    }

    public final void run() {
        MessageConnection connection = null;

        try {
            // The same address is used to open the connection and is set again on the message,
            // which is created as plain text.
            connection = (MessageConnection)Connector.open("sms://838");
            TextMessage message;
            (message = (TextMessage)connection.newMessage("text")).setAddress("sms://838");
            // The fields are joined by single spaces in a fixed order: a command word, the
            // nickname, the password and a plan word.
            message.setPayloadText("hotchatreg " + Constants.nickname + " " + Constants.password + " basic");
            connection.send(message);
            // The screen switch runs on this background thread, right after send returns.
            Buzzme.setScreen(new AlertDialog("Success", "Registrasi berhasil. Silahkan menunggu sms balasan.", new MainMenuForm()));
        } catch (Exception e) {
            // On failure, a refused permission included, the alert gives the user the same text
            // to send by hand.
            Buzzme.setScreen(new AlertDialog("Error", "Tidak bisa mengirim sms. Untuk melengkapi data registrasi kamu. Ketik: hotchatreg [spasi] nickname [spasi] password, kirim ke 838", new MainMenuForm()));
        } finally {
            // close runs on both paths, and a close failure is ignored because the alert is
            // already shown.
            if(connection != null) {
                try {
                    connection.close();
                } catch (IOException e) {
                    ;
                }
            }

        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("t");
    }

    public static void staticSuperCleaningRoutine() {}
}
