/*
 * Reads decimal words w1, w2, ... from standard input, runs one BitMixer round over them and
 * prints all 171 words on one line, so that the output fed back in gives the next round.
 */
package com.google.android.gms.cipher;

import java.util.Scanner;

/** Runs one mix on the words given on standard input; words not given stay 0. */
final class MixExample {
  public static void main(String[] args) throws ReflectiveOperationException {
    CipherState state = new CipherState();
    Scanner in = new Scanner(System.in);
    for (int i = 1; i <= 171 && in.hasNextInt(); i++) {
      CipherState.class.getDeclaredField("w" + i).setInt(state, in.nextInt());
    }
    BlockOperation operation = new BitMixer(state);
    operation.mix(new byte[0], new byte[0]);
    StringBuilder out = new StringBuilder();
    for (int i = 1; i <= 171; i++) {
      out.append(i > 1 ? " " : "");
      out.append(CipherState.class.getDeclaredField("w" + i).getInt(state));
    }
    System.out.println(out);
  }
}
