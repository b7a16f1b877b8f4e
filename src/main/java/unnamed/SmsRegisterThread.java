package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import com.dream.buzzme2.Navigator;

import calrarel.CalraRel;

final class SmsRegisterThread extends Thread
{

	static
	{
		CalraRel.classLoaded("ef");
	}

	SmsRegisterThread(MessageForm form)
	{
	}

	public final void run()
	{
		MessageConnection message_con = null;

		try
		{
			message_con = (MessageConnection) Connector.open("sms://838");
			TextMessage message = (TextMessage) message_con.newMessage("text");
			message.setAddress("sms://838");
			message.setPayloadText(new StringBuffer().append("hotchatreg ").append(Session.nickname).append(" ").append(Session.password).append(" basic").toString());
			message_con.send(message);
			Navigator.show(new MessageForm("Success", "Registrasi berhasil. Silahkan menunggu sms balasan.", new HotChatScreen()));
		}
		catch (IOException e)
		{
			Navigator.show(new MessageForm("Error", "Tidak bisa mengirim sms. Untuk melengkapi data registrasi kamu. Ketik: hotchatreg [spasi] nickname [spasi] password, kirim ke 838", new HotChatScreen()));
		}
		finally
		{
			if (message_con != null)
			{
				try
				{
					message_con.close();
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
