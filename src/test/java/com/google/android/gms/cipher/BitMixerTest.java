/*
 * Tests of BitMixer.mix on a real CipherState: the closed forms of words the round leaves final,
 * the bit-slice rule of BitMixer's header, and the failure of a mixer built on no state.
 */
package com.google.android.gms.cipher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Random;
import org.junit.Test;

/** Runs BitMixer as a BlockOperation and reads the words it leaves in the state. */
public class BitMixerTest {
  /**
   * Builds a state whose fields w1 to w171 take words[1] to words[171] by reflection, so callers
   * pass arrays of length 172 and index 0 is ignored.
   */
  private static CipherState state(int[] words) throws ReflectiveOperationException {
    CipherState state = new CipherState();
    for (int i = 1; i <= 171; i++) {
      CipherState.class.getDeclaredField("w" + i).setInt(state, words[i]);
    }
    return state;
  }

  /**
   * Reads the fields back into an array indexed like the field names, leaving index 0 as 0.
   */
  private static int[] words(CipherState state) throws ReflectiveOperationException {
    int[] words = new int[172];
    for (int i = 1; i <= 171; i++) {
      words[i] = CipherState.class.getDeclaredField("w" + i).getInt(state);
    }
    return words;
  }

  /**
   * Runs one round on a fresh state with null key and iv, giving the expected output for an input
   * regardless of any earlier state.
   */
  private static int[] mixed(int[] words) throws ReflectiveOperationException {
    CipherState state = state(words);
    new BitMixer(state).mix(null, null);
    return words(state);
  }

  /**
   * The fixed seed makes each test's input the same on every run.
   */
  private static int[] randomWords(long seed) {
    Random random = new Random(seed);
    int[] words = new int[172];
    for (int i = 1; i <= 171; i++) {
      words[i] = random.nextInt();
    }
    return words;
  }

  @Test
  public void mixRewritesTheHeldStateByOneRound() throws ReflectiveOperationException {
    int[] in = randomWords(1);
    CipherState state = state(in);
    BlockOperation operation = new BitMixer(state);
    operation.mix(new byte[] {1, 2, 3}, new byte[] {4});
    int[] out = words(state);
    // w8 and w29 are values the round computes along the way; the expected out[17] and out[34] are
    // built from them.
    int w8 = (in[9] & in[10] & ~in[31]) ^ in[29];
    int w29 = (in[12] & ~w8) ^ in[30];
    int w17 = in[2] ^ (in[16] | (in[15] ^ ((in[13] ^ (in[9] & in[10] & in[12])) & ~in[14])));
    assertEquals(in[17] ^ w17, out[17]);
    assertEquals(in[34] ^ in[33] ^ in[32] ^ w29, out[34]);
    // The call above passed a nonempty key and iv, yet the result matches mixed with nulls.
    assertArrayEquals(out, mixed(in));

    // A second call mixes the state's current words, not the original input, so it must equal
    // mixed(out) and differ from out.
    operation.mix(new byte[0], new byte[0]);
    int[] next = words(state);
    assertFalse(Arrays.equals(out, next));
    assertArrayEquals(mixed(out), next);
  }

  @Test
  public void eachBitComesFromTheSameBitOfTheInputs() throws ReflectiveOperationException {
    int[] in = randomWords(2);
    int[] out = mixed(in);
    for (int bit : new int[] {0, 17, 31}) {
      int[] slice = new int[172];
      for (int i = 1; i <= 171; i++) {
        // Each slice word is all zeros or all ones, following the chosen bit of the input word;
        // for example, a set bit 17 gives -1.
        slice[i] = (in[i] >>> bit & 1) == 0 ? 0 : -1;
      }
      int[] sliceOut = mixed(slice);
      for (int i = 1; i <= 171; i++) {
        assertEquals("w" + i + " bit " + bit, out[i] >>> bit & 1, sliceOut[i] >>> bit & 1);
      }
    }
  }

  @Test
  public void mixOnNullStateThrows() {
    // Construction with null succeeds; the NullPointerException is expected only once mix runs.
    BitMixer mixer = new BitMixer(null);
    assertThrows(NullPointerException.class, () -> mixer.mix(new byte[0], new byte[0]));
  }
}
