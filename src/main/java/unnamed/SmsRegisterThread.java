/*
 * Runs on its own thread and sends a registration text message, containing the stored nickname and
 * password, to a fixed short-code address. It then replaces the current screen with an alert that
 * leads back to the main menu. If opening, building or sending fails, the alert instead tells the
 * user the message format to send by hand.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import com.dream.buzzme2.Buzzme;

import calrarel.CalraRel;

final class SmsRegisterThread extends Thread
{

	static
	{
		CalraRel.classLoaded("ef");
	}

	SmsRegisterThread(AlertDialog form)
	{
	}

	public final void run()
	{
		MessageConnection connection = null;

		try
		{
			connection = (MessageConnection) Connector.open("sms://838");
			TextMessage message = (TextMessage) connection.newMessage("text");
			message.setAddress("sms://838");
			message.setPayloadText(new StringBuffer().append("hotchatreg ").append(Constants.nickname).append(" ").append(Constants.password).append(" basic").toString());
			connection.send(message);
			Buzzme.setScreen(new AlertDialog("Success", "Registrasi berhasil. Silahkan menunggu sms balasan.", new MainMenuScreen()));
		}
		catch (Exception e)
		{
			Buzzme.setScreen(new AlertDialog("Error", "Tidak bisa mengirim sms. Untuk melengkapi data registrasi kamu. Ketik: hotchatreg [spasi] nickname [spasi] password, kirim ke 838", new MainMenuScreen()));
		}
		finally
		{
			// The connection is closed whether or not sending succeeded. A failure to close is
			// ignored, since the alert has already been set.
			if (connection != null)
			{
				try
				{
					connection.close();
				}
				catch (IOException e)
				{}
			}
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ef");
	}

	public static void staticSuperCleaningRoutine()
	{}
}
