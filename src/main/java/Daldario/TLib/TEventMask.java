/*
 * Holds 512 on/off flags in 64 bytes, id n being bit n%8 of byte n/8; new masks start with every
 * flag set.
 */
package Daldario.TLib;

import java.io.Serializable;

public class TEventMask implements Cloneable, Serializable {
    public static final int T_MASK_LENGTH = 64;
    byte[] mask = new byte[T_MASK_LENGTH]; // 8bits * 64 bytes = 512 message types

    public TEventMask() {
        for (int i = 0; i < T_MASK_LENGTH; i++) {
            mask[i] = -1;
        }
    }

    /**
     * Copies 64 bytes from offset pos; bytes whose index falls outside bits, or all of them when
     * bits is null, stay all ones.
     */
    public TEventMask(byte[] bits, int pos) {
        this();
        if (bits == null) {
            return;
        }
        int max_pos = bits.length;

        for (int i = 0; i < T_MASK_LENGTH; i++) {
            if (pos + i >= 0 && pos + i < max_pos) {
                mask[i] = bits[pos + i];
            }
        }
    }

    public void TMaskSetAll() {
        for (int i = 0; i < T_MASK_LENGTH; i++) {
            mask[i] = -1;
        }
    }

    public void TMaskClearAll() {
        for (int i = 0; i < T_MASK_LENGTH; i++) {
            mask[i] = 0;
        }
    }

    public void TMaskSet(int id) {
        // Id 13 gives js = 1<<5 = 32 in mask[1]; ids must be within 0..511.
        byte js = (byte) (1 << (id % 8));
        mask[id / 8] |= js;
    }

    public void TMaskClear(int id) {
        byte js = (byte) (1 << (id % 8));
        // XOR with 0xFF inverts js, so only that one bit is cleared.
        mask[id / 8] &= js ^ 0xFF;
    }

    public boolean TMaskIsSet(int id) {
        byte js = (byte) (1 << (id % 8));
        if ((mask[id / 8] & js) != 0) {
            return true;
        } else {
            return false;
        }
    }

    public Object clone() {
        try {
            TEventMask obj_clone = (TEventMask) super.clone();
            // A fresh array keeps the clone's flags independent of this mask.
            obj_clone.mask = new byte[T_MASK_LENGTH];
            for (int i=0; i<T_MASK_LENGTH; i++) {
                obj_clone.mask[i] = mask[i];
            }
            return obj_clone;

        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns the live array, so writes through it change this mask.
     */
    public byte[] getValue() {
        return mask;
    }
}
