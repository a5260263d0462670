/*
 * Splits a byte stream into packets with an 18-byte header and encodes outgoing text in the same
 * layout. decode adds each chunk to the buffer passed to the constructor and splits the data at
 * each occurrence of the three-byte header array, which serves as a terminator. It checks the
 * packet before each terminator and emits that packet's body, after the 18 header bytes, as UTF-8
 * text. A packet that fails the check discards the whole buffer. encode writes the header with
 * big-endian size fields through writeInt, then the body and a final byte 10.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;

public final class PacketDecoder implements CommandCodec
{
	private final byte[] header = { 26, 13, 10 };

	private static final Charset utf8 = Charset.forName("UTF-8");

	private final ByteArrayOutputStream buffer;

	PacketDecoder(ByteArrayOutputStream buffer)
	{
		this.buffer = buffer;
	}
	@Override
	public final void decode(byte[] input, ArrayList output)
	{
		this.buffer.write(input, 0, input.length);

		byte[] bytes = this.buffer.toByteArray();

		CharsetDecoder decoder = utf8.newDecoder();
		decoder.onUnmappableCharacter(CodingErrorAction.IGNORE);
		decoder.onMalformedInput(CodingErrorAction.IGNORE);

		int from = 0;
		for (int pos = 0; pos < bytes.length; pos++) {
			byte[] target = this.header;
			int length = this.header.length;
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
			else
			{
				matched = false;
			}

			if (matched) {
				int count = pos - from;

				boolean valid = false;
				// Besides the checked bytes, the sizes read at offsets 4 and 8 must both be
				// positive; their values are not compared with count.
				if (count >= 18)
				{
					// "ISCP" signature and '!' start character
					if ((bytes[from] == 73) && (bytes[(from + 1)] == 83) && (bytes[(from + 2)] == 67) && (bytes[(from + 3)] == 80) && (bytes[(from + 16)] == 33))
					{
						int szHeader = readInt(bytes, from + 4);
						int szData = readInt(bytes, from + 8);
						valid = (szHeader > 0) && (szData > 0);
					}
				}

				if (!valid)
				{
					// A bad packet empties the buffer and returns, so any bytes after it are lost,
					// even complete packets; packets already added to output stay there.
					this.buffer.reset();
					return;
				}

				String text = decodeBody(decoder, bytes, from, count);

				if (text != null) {
					output.add(text);
				}

				if (this.header.length + pos == bytes.length)
				{
					this.buffer.reset();
					return;
				}

				pos += this.header.length;
				// from now marks the start of the next packet, right after the terminator.
				from = pos;
			}
		}

		if (from != 0)
		{
			byte[] rest = new byte[bytes.length - from];

			System.arraycopy(bytes, from, rest, 0, rest.length);

			this.buffer.reset();
			this.buffer.write(rest, 0, rest.length);
		}
	}

	@Override
	public final byte[] encode(String text)
	{
		byte[] body = text.getBytes(utf8);

		// Example with a 3-byte body: total is 18 + 3 + 1 = 22 bytes, and the data size field is 2
		// + 3 + 1 = 6, counting bytes 16-17, the body and the final byte.
		int total = 18 + body.length + 1;
		byte[] result = new byte[total];

		// "ISCP" signature
		result[0] = 73;
		result[1] = 83;
		result[2] = 67;
		result[3] = 80;

		writeInt(result, 4, 16);

		writeInt(result, 8, 2 + body.length + 1);

		result[12] = 1;
		result[13] = 0;
		result[14] = 0;
		result[15] = 0;

		// '!' followed by '1'
		result[16] = 33;
		result[17] = 49;

		int pos = 18;
		for (int idx = 0; idx < body.length; idx++) {
			result[pos] = body[idx];
			pos++;
		}

		result[pos] = 10;
		return result;
	}

	private static int readInt(byte[] bytes, int pos)
	{
		// Masking each byte with 0xFF stops sign extension; bytes 0,0,0,16 give 16 and 0,0,1,0
		// give 256.
		int result = (bytes[pos] & 0xFF) << 24;
		result |= (bytes[(pos + 1)] & 0xFF) << 16;
		result |= (bytes[(pos + 2)] & 0xFF) << 8;
		result |= bytes[(pos + 3)] & 0xFF;
		return result;
	}

	private static String decodeBody(CharsetDecoder decoder, byte[] data, int offset, int length)
	{
		String text = null;

		if (length > 0)
		{
			// Skips the header; the caller ensures length is at least 18, and a packet of exactly
			// 18 bytes gives an empty string that is still added to output.
			int bodyOffset = offset + 18;
			int bodyLength = length - 18;
			try
			{
				ByteBuffer buffer = ByteBuffer.wrap(data, bodyOffset, bodyLength);
				CharBuffer decoded = decoder.decode(buffer);

				if (decoded != null)
				{
					text = decoded.toString();
				}
			}
			catch (Exception e)
			{
				Log2.debug("Connect", "UTF8 Decode Error");
			}
		}

		return text;
	}

	private static void writeInt(byte[] buffer, int pos, int value)
	{
		// Big-endian, the reverse of readInt; each cast keeps the low eight bits of its shift, so
		// 300 becomes 0,0,1,44.
		buffer[pos] = ((byte)(value >> 24));

		buffer[(pos + 1)] = ((byte)(value >> 16));

		buffer[(pos + 2)] = ((byte)(value >> 8));

		buffer[(pos + 3)] = ((byte)value);
	}
}
