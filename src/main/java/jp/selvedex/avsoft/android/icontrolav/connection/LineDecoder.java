/*
 * Splits a byte stream into text lines and encodes outgoing lines, as a CommandCodec. decode
 * appends each chunk to the buffer passed to the constructor and emits every complete CR LF
 * terminated line as UTF-8 text. A trailing partial line stays in the buffer for the next call.
 * encode appends a single CR, not CR LF, and returns the UTF-8 bytes.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;

public final class LineDecoder implements CommandCodec
{
	private final byte[] crlf = { 13, 10 };
	private final byte[] carriageReturn = { 13 };

	private final ByteArrayOutputStream buffer;
	private final String carriageReturnText;

	/**
	 * The buffer keeps unterminated bytes between decode calls, so its contents are part of this
	 * decoder's framing state.
	 */
	LineDecoder(ByteArrayOutputStream buffer)
	{
		this.buffer = buffer;
		String text = null;
		try
		{
			text = new String(this.carriageReturn, "US-ASCII");
		}
		catch (Exception e)
		{
		}
		this.carriageReturnText = text;
	}
	@Override
	public final void decode(byte[] input, ArrayList output)
	{
		this.buffer.write(input, 0, input.length);

		byte[] bytes = this.buffer.toByteArray();

		CharsetDecoder decoder = Charset.forName("UTF8").newDecoder();
		// Malformed or unmappable bytes are dropped instead of raising, so a bad byte costs
		// characters but not the whole line.
		decoder.onUnmappableCharacter(CodingErrorAction.IGNORE);
		decoder.onMalformedInput(CodingErrorAction.IGNORE);

		if (this.crlf != null)
		{
			int from = 0;

			for (int pos = 0; pos < bytes.length; pos++)
			{
				byte[] target = this.crlf;
				int length = this.crlf.length;
				boolean matched = false;
				if ((bytes != null) && (target != null))
				{
					if (bytes.length - pos < length) {
						matched = false;

					}
					else {
						if (0 + target.length < length)
						{
							matched = false;
							continue;
						}

						boolean matchedAll = true;
						for (int idx = 0; idx < length; idx++) {
							if (bytes[(pos + idx)] != target[(0 + idx)]) {
								matchedAll = false;
								break;
							}

						}

						if (matchedAll) {
							matched = true;
						}
						else {
							matched = false;
						}
					}
				}
				else {
					matched = false;
				}

				if (matched)
				{
					// An empty line, CR LF right after the previous terminator, has length 0;
					// decodeUtf8 returns null and nothing is added.
					String text = decodeUtf8(decoder, bytes, from, pos - from);
					if (text != null)
					{
						output.add(text);
					}

					// When the terminator ends the data, everything has been consumed, so the
					// buffer is emptied and the copy below is skipped.
					if (this.crlf.length + pos == bytes.length)
					{
						this.buffer.reset();
						return;
					}

					from = pos + this.crlf.length;
					// pos is set one before from because the loop's pos++ resumes the scan at the
					// first byte after the terminator.
					pos = from - 1;
				}
			}

			// Example: buffer AB CR LF CD emits AB and keeps CD; with no terminator at all, from
			// stays 0 and the buffer keeps every byte.
			if (from != 0)
			{
				byte[] rest = new byte[bytes.length - from];

				System.arraycopy(bytes, from, rest, 0, rest.length);

				this.buffer.reset();
				this.buffer.write(rest, 0, rest.length);
			}
		}
		else
		{
			String text = decodeUtf8(decoder, bytes, 0, bytes.length);

			if (text != null) {
				output.add(text);
			}
			this.buffer.reset();
		}
	}

	@Override
	public final byte[] encode(String text)
	{
		String frame = text;
		if (this.carriageReturnText != null)
		{
			frame = frame + this.carriageReturnText;
		}

		byte[] encoded = null;
		try
		{
			// Returns null if UTF8 is unsupported; carriageReturnText is null only if US-ASCII
			// failed, and then no terminator is appended.
			encoded = frame.getBytes("UTF8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}

		return encoded;
	}

	private static String decodeUtf8(CharsetDecoder decoder, byte[] data, int offset, int length)
	{
		String text = null;

		if (length > 0)
		{
			try
			{
				ByteBuffer buffer = ByteBuffer.wrap(data, offset, length);
				CharBuffer decoded = decoder.decode(buffer);

				if (decoded != null)
				{
					text = decoded.toString();

					String textSearch = text;
					// Lines starting with FL are still decoded and returned, just not logged.
					if (!textSearch.startsWith("FL"))
					{
						Log2.debug("Connect", "<<<TcpRcv(IP:xxxx)>>>" + text);
					}
				}
			}
			catch (Exception e)
			{
				Log2.debug("Connect", "UTF8 Decode Error");
			}
		}

		return text;
	}
}
