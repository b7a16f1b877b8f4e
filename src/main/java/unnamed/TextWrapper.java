/*
 * Splits text into lines no wider than a pixel limit and appends them to the given list. The first
 * line may use a different width from the lines that follow.
 */
package unnamed;

import javax.microedition.lcdui.Font;

import calrarel.CalraRel;

public final class TextWrapper
{

	static
	{
		CalraRel.classLoaded("en");
	}

	public static void wrapText(String text, Font font, int maxWidth, int nextLineWidth, ObjectList lines)
	{
		char[] chars = text.toCharArray();
		int lineStartPosition = 0;
		int lastReachedSpacePosition = -1;
		int lastReachedSpaceWidth = 0;
		int currentLineWidth  = 0;

		for (int position = 0; position < chars.length; ++position)
		{
			char character   = chars[position];
			currentLineWidth = currentLineWidth + font.charWidth(character);

			// A newline ends the line without being included in it, and the following lines use
			// nextLineWidth.
			if (character == 10)
			{
				lines.add(new String(chars, lineStartPosition, position - lineStartPosition));
				lastReachedSpacePosition = -1;
				lineStartPosition = position + 1;
				currentLineWidth  = 0;
				maxWidth    = nextLineWidth;
			}
			else if (currentLineWidth >= maxWidth && position > lineStartPosition)
			{
				if (lastReachedSpacePosition == -1)   // no space on this line: break before the current character and measure it again
				{
					lines.add(new String(chars, lineStartPosition, position - lineStartPosition));
					lineStartPosition = position;
					currentLineWidth  = 0;
					--position;
				}
				else
				{
					// Breaks at the last space and drops the space itself. Subtracting the width
					// measured up to and including that space leaves the width of the carried-over
					// word. For example, overflow at width 40 with the space reached at 25 carries
					// 15 into the next line.
					currentLineWidth = currentLineWidth - lastReachedSpaceWidth;
					lines.add(new String(chars, lineStartPosition, lastReachedSpacePosition - lineStartPosition));
					lineStartPosition = lastReachedSpacePosition + 1;
					lastReachedSpacePosition = -1;
				}

				maxWidth = nextLineWidth;
			}
			else if (character == 32 || character == 9)
			{
				lastReachedSpacePosition = position;
				lastReachedSpaceWidth    = currentLineWidth;
			}
		}

		// Whatever remains after the last break is always added, so an empty string yields one
		// empty line.
		lines.add(new String(chars, lineStartPosition, chars.length - lineStartPosition));
	}

	public static char toHexDigit(int value)
	{
		// Maps 0–9 to '0'–'9' and 10–15 to 'A'–'F'; for example, 11 gives 'B'. Values outside 0–15
		// are not range-checked.
		return value < 10 ? (char) (48 + value) : (char) (65 + (value - 10));
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("en");
	}

	public static void staticSuperCleaningRoutine()
	{}
	
}
