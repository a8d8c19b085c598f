/*
 * Keeps a first-in, first-out byte queue in a fixed-capacity direct ByteBuffer whose queued data
 * always starts at index 0, with length equal to the buffer's position. add appends at the
 * position, peek copies from the head without consuming, and remove shifts the rest to the front.
 * For example, with capacity 10, adding 6 bytes and polling 4 returns the first 4 and leaves 2
 * bytes at index 0.
 */
package com.ixvano.android.voicetranslation.dsr.ami;

import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

public class ByteBufferQueue {
    private ByteBuffer buffer;
    private int length;

    public ByteBufferQueue(final int capacity) {
        buffer = ByteBuffer.allocateDirect(capacity);
        length = 0;
    }

    public void add(final byte[] b) throws BufferOverflowException {
        // put throws BufferOverflowException before length changes, so an overflowing add leaves
        // the queue as it was.
        buffer.put(b);
        length += b.length;
    }

    public byte[] peek(final int max) throws IndexOutOfBoundsException {
        try {
            if (max <= 0 || length <= 0) {
                return null;
            }
            int off = 0;
            // Copies min(max, length) bytes; max 5 with 3 bytes queued returns 3.
            byte[] b = new byte[max >= length ? length : max];
            // Restoring the position keeps later adds appending after the queued data.
            final int pos = buffer.position();
            ((Buffer) buffer).position(off);
            buffer.get(b);
            ((Buffer) buffer).position(pos);
            return b;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }

    public byte[] poll(final int max) throws IndexOutOfBoundsException {
        try {
            byte[] b;
            if (null == (b = peek(max))) return null;
            remove(b.length);
            return b;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }

    public void remove(final int max) throws IndexOutOfBoundsException {
        if (max <= 0) throw new IndexOutOfBoundsException();
        // Removing more than length empties the queue; max zero or negative throws.
        int l = length -= max;
        if (l > 0) {
            // Shift the remaining bytes to the head of the buffer.
            byte[] b = new byte[l];
            ((Buffer) this.buffer).position(max);
            this.buffer.get(b);
            ((Buffer) this.buffer).clear();
            this.buffer.put(b);
        } else {
            ((Buffer) buffer).clear();
            length = 0;
        }
    }

    public void clear() {
        ((Buffer) buffer).clear();
        length = 0;
    }

    public int length() {
        return length;
    }

    public int capacity() {
        return buffer.capacity();
    }
}
