package cn.com.lorviria.imovie.common;

import java.io.IOException;
import java.io.PushbackInputStream;

public final class LineReader {
	// Reads one line ending in \n, \r or \r\n; returns null at end of stream when nothing was read.
	public static String readLine(final PushbackInputStream pis) throws IOException {
		char[] bytes = new char[128];
		int nextChar;
		int offset = 0;
		int available = bytes.length;

		loop: while (true) {
			nextChar = pis.read();
			switch (nextChar) {
			case -1:
				break loop;
			case '\r': {
				// Look one byte past \r: \r\n counts as one terminator, and anything else is
				// pushed back so the next line keeps its first byte.
				int c = pis.read();

				if ((c != '\n') && (c != -1)) {
					pis.unread(c);
				}

				break loop;
			}
			case '\n': {
				break loop;
			}
			default: {
				if (--available < 0) {
					// Grows by 128 chars. available counts free slots after this write, hence the
					// -1: at 128 chars the new size is 256 and available is 127.
					char[] exp = new char[offset + 128];

					available = exp.length - offset - 1;
					System.arraycopy(bytes, 0, exp, 0, offset);
					bytes = exp;
				}

				bytes[offset++] = (char)nextChar;
			}
			}
		}

		// A bare terminator gives "", not null.
		if ((nextChar == -1) && (offset == 0)) {
			return null;
		}
		return String.copyValueOf(bytes, 0, offset);
	}
}
