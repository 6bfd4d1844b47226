package app.codec;

import com.bumptech.glide.d_2;

public final class TextEncoder extends d_2 {
    public final int mode2;

    public TextEncoder(int mode) {
        super(28);
        this.mode2 = mode;
    }

    @Override
    public final int b() {
        switch (mode2) {
            case 0:
                return 2;
            default:
                return 3;
        }
    }

    @Override
    public void c(EncoderContext handler) {
        switch (mode2) {
            case 1: {
                StringBuilder buf = new StringBuilder();
                while (handler.hasMoreCharacters()) {
                    char c = handler.nextChar();
                    handler.position++;
                    a(c, buf);
                    int count = buf.length();
                    // flush every complete group of three values
                    if (count % 3 == 0) {
                        d_2.f(handler, buf);
                        int newModeEstimate = CodecUtils.countRemaining(handler.message, handler.position, 3);
                        if (newModeEstimate != 3) {
                            handler.state = 0;
                            break;
                        }
                    }
                }
                e(handler, buf);
                return;
            }
            default:
                super.c(handler);
                return;
        }
    }

    @Override
    public final int a(char c, StringBuilder sb) {
        switch (mode2) {
            case 0:
                if (c == ' ') {
                    sb.append((char) 3);
                    return 1;
                } else if (c >= '0' && c <= '9') {
                    sb.append((char) (c - 44));
                    return 1;
                } else if (c >= 'a' && c <= 'z') {
                    sb.append((char) (c - 83));
                    return 1;
                } else if (c < ' ') {
                    sb.append((char) 0);
                    sb.append(c);
                    return 2;
                } else if (c <= '/') {
                    sb.append((char) 1);
                    sb.append((char) (c - '!'));
                    return 2;
                } else if (c <= '@') {
                    sb.append((char) 1);
                    sb.append((char) (c - '+'));
                    return 2;
                } else if (c >= '[' && c <= '_') {
                    sb.append((char) 1);
                    sb.append((char) (c - 'E'));
                    return 2;
                } else if (c == '`') {
                    sb.append((char) 2);
                    sb.append((char) 0);
                    return 2;
                } else if (c <= 'Z') {
                    sb.append((char) 2);
                    sb.append((char) (c - '@'));
                    return 2;
                } else if (c <= 127) {
                    sb.append((char) 2);
                    sb.append((char) (c - '`'));
                    return 2;
                } else {
                    // characters above 127 are prefixed and encoded from their lower half
                    sb.append("\u0001\u001e");
                    return 2 + a((char) (c - 128), sb);
                }
            default:
                if (c == 13) {
                    sb.append((char) 0);
                } else if (c == '*') {
                    sb.append((char) 1);
                } else if (c == '>') {
                    sb.append((char) 2);
                } else if (c == ' ') {
                    sb.append((char) 3);
                } else if (c >= '0' && c <= '9') {
                    sb.append((char) (c - '0' + 4));
                } else if (c >= 'A' && c <= 'Z') {
                    sb.append((char) (c - 'A' + 14));
                } else {
                    CodecUtils.reportInvalidChar(c);
                    throw null;
                }
                return 1;
        }
    }

    @Override
    public void e(EncoderContext handler, StringBuilder buf) {
        switch (mode2) {
            case 1: {
                StringBuilder finalBuf = handler.finalBuffer;
                handler.truncate(finalBuf.length());
                int totalCodewords = handler.symbolInfo.limit;
                int codewordsLeft = totalCodewords - finalBuf.length();
                int newLength = buf.length();
                handler.position -= newLength;
                String msg = handler.message;
                int remainingAfterLatch = msg.length() - handler.start - handler.position;
                if (remainingAfterLatch > 1 || codewordsLeft > 1 || msg.length() - handler.start - handler.position != codewordsLeft) {
                    handler.writeChar((char) 254);
                }
                if (handler.state < 0) {
                    handler.state = 0;
                    return;
                }
                return;
            }
            default:
                super.e(handler, buf);
                return;
        }
    }
}
