/*
 * The operation that BitMixer implements: one round applied to a cipher state.
 */
package com.google.android.gms.cipher;

/** One round over a state that the implementation holds, rewriting its words in place. */
interface BlockOperation {
  /** Runs one round. The key and iv come from the caller; an implementation may ignore them. */
  void mix(byte[] key, byte[] iv);
}
