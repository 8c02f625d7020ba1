/*
 * Applies one fixed round of bitwise logic to the words of a CipherState, rewriting them in place.
 * BitMixer keeps no data of its own. mix reads and overwrites fields of the state object it was
 * built with, so any other holder of that object sees the writes. The round uses only AND, OR, XOR
 * and complement, with no shifts or arithmetic. Each bit position of every word is therefore
 * computed from the same bit position of the inputs alone. Every call starts from the words the
 * previous call left behind, so the number and order of calls decide the final state.
 */
package com.google.android.gms.cipher;

/**
 * Implements BlockOperation through mix alone. Nothing here synchronizes on the state, so callers
 * that share one CipherState must order their mix calls themselves.
 */
final class BitMixer implements BlockOperation {
  /**
   * The state that every mix call reads and rewrites. The field is final, so the instance stays
   * bound to one CipherState, but the words inside it change on each call.
   */
  final CipherState state;

  /**
   * Stores the given reference as is. A null state is accepted here and only fails with a
   * NullPointerException at the first field access inside mix.
   */
  BitMixer(CipherState state) {
    this.state = state;
  }

  // One bitsliced mixing round over the shared state words; the arguments are not read here.
  @Override
  public void mix(byte[] key, byte[] iv) {
    // w1 and w3 are folded in sequence: w3 picks up the new w1, which already contains w2, so
    // swapping these two lines changes w3. For bits w1=1, w2=1, w3=0, w1 becomes 0 and w3 stays 0.
    state.w1 = state.w1 ^ state.w2;
    state.w3 = state.w3 ^ state.w1;
    // w1 is reused as a scratch word right after feeding w3. This line and the next store the same
    // product, as do the two after them, so w1 equals w5 and w6 equals w7 at this point. w5, w6
    // and w7 later diverge as each picks up different terms.
    state.w1 = state.w3 & state.w4;
    state.w5 = state.w3 & state.w4;
    state.w6 = state.w3 & ~state.w4;
    state.w7 = state.w3 & ~state.w4;
    // w8 holds w9 AND w10 and is reused several times: it feeds w11 at once, is folded into w26
    // below, and is then rewritten from w31 and w29.
    state.w8 = state.w9 & state.w10;
    state.w11 = state.w8 & state.w12;
    // The chain on w11 alternates XOR, AND NOT and OR steps, each depending on the one before. w2
    // is mixed in last, and the finished w11 is XORed into w17, which stays fixed for the rest of
    // the round.
    state.w11 = state.w13 ^ state.w11;
    state.w11 = state.w11 & ~state.w14;
    state.w11 = state.w15 ^ state.w11;
    state.w11 = state.w16 | state.w11;
    state.w11 = state.w2 ^ state.w11;
    state.w17 = state.w17 ^ state.w11;
    // With w17 settled, the next lines derive two-input combinations of w17 and w18 (AND, XOR, OR
    // and one-sided AND NOT), some of them ORed with w19. These are reused heavily once w76
    // exists. w11, w2 and w13 lose their earlier values here.
    state.w11 = state.w17 & state.w18;
    state.w2 = state.w18 ^ state.w17;
    state.w15 = state.w19 | state.w2;
    state.w13 = state.w18 | state.w17;
    state.w20 = state.w17 & ~state.w18;
    state.w21 = state.w18 | state.w20;
    state.w22 = state.w18 & ~state.w17;
    state.w23 = state.w19 | state.w22;
    state.w24 = state.w18 & ~state.w22;
    state.w25 = state.w19 | state.w24;
    // w26, w27 and w28 form an XOR cascade in which each word takes the updated value of the one
    // before it. As a result, w28 ends up with the old w28, w27, w26 and w8 all folded in.
    state.w26 = state.w26 ^ state.w8;
    state.w27 = state.w27 ^ state.w26;
    state.w28 = state.w28 ^ state.w27;
    // w8 is rewritten in place: it drops the bits set in w31 and then takes the old w29. That old
    // w29 must be read here, before the next line replaces w29 with w12 AND NOT w8. w31 is still
    // its entry value, because it is only updated near the end of the round.
    state.w8 = state.w8 & ~state.w31;
    state.w8 = state.w8 ^ state.w29;
    state.w29 = state.w12 & ~state.w8;
    state.w29 = state.w29 ^ state.w30;
    // In a second cascade, w32 takes w29, w33 takes the new w32, and w34 takes the new w33. w34 is
    // not written again and later serves as a mask for the w44 group.
    state.w32 = state.w32 ^ state.w29;
    state.w33 = state.w33 ^ state.w32;
    state.w34 = state.w34 ^ state.w33;
    // w35 is built in three steps and XORed into w36, which is final after that. With w37, w36
    // then yields the pair w35/w28 (AND) and the pair w8/w33 (AND NOT). Each pair starts out equal
    // and is updated separately later.
    state.w35 = state.w35 ^ state.w8;
    state.w35 = state.w16 | state.w35;
    state.w35 = state.w35 ^ state.w28;
    state.w36 = state.w36 ^ state.w35;
    state.w35 = state.w36 & state.w37;
    state.w28 = state.w36 & state.w37;
    state.w8 = state.w37 & ~state.w36;
    state.w33 = state.w37 & ~state.w36;
    // w84 is read here with the value it had on entry. From the line that forms w45 AND NOT w48
    // onward it is only a temporary.
    state.w38 = state.w38 ^ state.w84;
    state.w39 = state.w39 ^ state.w38;
    // An OR with w41 followed by an XOR with w41 clears exactly the bits that w41 has set, so w40
    // becomes w40 AND NOT w41. For w40=1 and w41=1, the OR gives 1 and the XOR gives 0; for w40=1
    // and w41=0, the bit stays 1.
    state.w40 = state.w40 | state.w41;
    state.w40 = state.w40 ^ state.w41;
    state.w42 = state.w42 ^ state.w40;
    state.w43 = state.w43 ^ state.w42;
    state.w43 = state.w43 & ~state.w44;
    state.w43 = state.w43 ^ state.w39;
    // w45 receives the result of the chain through w44 and is not reassigned until late in the
    // round. Until then, the block below ANDs w45 with single words and often XORs the same word
    // back in.
    state.w45 = state.w45 ^ state.w43;
    state.w43 = state.w45 & state.w46;
    state.w43 = state.w43 ^ state.w47;
    // ANDing w45 with w48 and then XORing w48 back in leaves w48 AND NOT w45. Where w45 is 1 the
    // two terms cancel to 0; where w45 is 0 the result is w48. The same shape recurs with w53 two
    // steps below.
    state.w39 = state.w45 & state.w48;
    state.w39 = state.w39 ^ state.w48;
    state.w39 = state.w39 & ~state.w49;
    state.w39 = state.w39 ^ state.w50;
    state.w39 = state.w51 | state.w39;
    state.w42 = state.w45 & state.w50;
    state.w42 = state.w42 ^ state.w52;
    state.w38 = state.w45 & state.w53;
    state.w38 = state.w38 ^ state.w53;
    state.w38 = state.w38 ^ state.w49;
    state.w39 = state.w39 ^ state.w38;
    state.w38 = state.w45 & ~state.w50;
    state.w38 = state.w38 ^ state.w54;
    state.w38 = state.w38 ^ state.w49;
    // w124 accumulates this term into its entry value. It is read once more, at the end of the w64
    // chain, before being reused as a temporary.
    state.w124 = state.w124 ^ state.w38;
    state.w38 = state.w45 & ~state.w47;
    state.w38 = state.w38 ^ state.w50;
    state.w84 = state.w45 & ~state.w48;
    state.w84 = state.w84 ^ state.w52;
    state.w32 = state.w45 & ~state.w54;
    // w113 is read with its entry value here. Shortly afterwards it is overwritten with w55 AND
    // w58.
    state.w32 = state.w32 ^ state.w113;
    state.w32 = state.w32 & state.w49;
    state.w32 = state.w32 ^ state.w46;
    // w66 is folded and then ORed with w68, which is still its entry value at this point. w68 is
    // only XOR-updated much later, from w141.
    state.w66 = state.w66 ^ state.w32;
    state.w66 = state.w66 | state.w68;
    state.w32 = state.w45 & state.w48;
    state.w32 = state.w32 ^ state.w54;
    state.w32 = state.w32 & ~state.w49;
    state.w32 = state.w42 ^ state.w32;
    state.w64 = state.w64 ^ state.w32;
    state.w64 = state.w64 & ~state.w68;
    state.w64 = state.w64 ^ state.w124;
    // w55 is never written again after this line. The group below combines it with w56, w125, w82
    // and w58. Several words there, such as w32 and w42 or w70 and w71, receive identical
    // expressions and then diverge.
    state.w55 = state.w64 ^ state.w55;
    state.w64 = state.w56 & ~state.w55;
    state.w124 = state.w125 & ~state.w55;
    state.w32 = state.w56 & state.w124;
    state.w42 = state.w56 & state.w124;
    state.w54 = state.w82 & ~state.w55;
    state.w46 = state.w55 & ~state.w125;
    state.w57 = state.w46 ^ state.w57;
    state.w46 = state.w56 & state.w46;
    state.w46 = state.w125 ^ state.w46;
    state.w113 = state.w55 & state.w58;
    // Here w29 is w55 XOR w125 and serves as a short-lived operand. It is replaced by w55 AND w82
    // a few lines later, once w30, w27, w42, w26, w59, w124 and w62 have read it.
    state.w29 = state.w55 ^ state.w125;
    state.w30 = state.w29 ^ state.w56;
    state.w27 = state.w56 & state.w29;
    state.w27 = state.w55 ^ state.w27;
    state.w42 = state.w29 ^ state.w42;
    state.w26 = state.w56 & state.w29;
    state.w26 = state.w29 ^ state.w26;
    state.w59 = state.w56 & ~state.w29;
    state.w60 = state.w56 & state.w55;
    state.w60 = state.w124 ^ state.w60;
    state.w124 = state.w56 & state.w55;
    state.w124 = state.w29 ^ state.w124;
    // w61 is w125 OR w55. It is XORed into w59 and w32, and then w61 AND NOT w125 is taken, which
    // equals w55 AND NOT w125. One OR thus yields three derived words.
    state.w61 = state.w125 | state.w55;
    state.w59 = state.w61 ^ state.w59;
    state.w32 = state.w61 ^ state.w32;
    state.w62 = state.w61 & ~state.w125;
    state.w62 = state.w56 & ~state.w62;
    state.w62 = state.w29 ^ state.w62;
    state.w29 = state.w55 & state.w82;
    state.w63 = state.w56 & state.w55;
    state.w65 = state.w55 & state.w125;
    state.w67 = state.w56 & ~state.w65;
    state.w67 = state.w65 ^ state.w67;
    state.w69 = state.w125 & ~state.w65;
    state.w64 = state.w69 ^ state.w64;
    state.w70 = state.w56 & state.w65;
    state.w71 = state.w56 & state.w65;
    state.w71 = state.w55 ^ state.w71;
    state.w72 = state.w45 & ~state.w53;
    state.w72 = state.w50 ^ state.w72;
    // w52 is updated in place by XOR with w45. Both w73 and w43 then start from w52 OR w49. w43 is
    // rebuilt from scratch only after w73 has consumed its previous value, so these two steps
    // cannot be swapped.
    state.w52 = state.w52 ^ state.w45;
    state.w73 = state.w52 | state.w49;
    state.w73 = state.w43 ^ state.w73;
    state.w43 = state.w52 | state.w49;
    state.w43 = state.w72 ^ state.w43;
    state.w43 = state.w51 | state.w43;
    state.w52 = state.w52 & ~state.w49;
    state.w52 = state.w84 ^ state.w52;
    state.w52 = state.w51 | state.w52;
    state.w52 = state.w73 ^ state.w52;
    state.w73 = state.w45 & ~state.w50;
    state.w73 = state.w53 ^ state.w73;
    state.w73 = state.w73 & ~state.w49;
    state.w73 = state.w38 ^ state.w73;
    state.w43 = state.w73 ^ state.w43;
    state.w43 = state.w43 & ~state.w68;
    state.w43 = state.w52 ^ state.w43;
    // The result of this group is XORed into w74, which stays fixed afterwards. Together with w3
    // and w4, w74 gates much of the later w158 block.
    state.w74 = state.w43 ^ state.w74;
    state.w43 = state.w74 | state.w3;
    state.w52 = state.w74 & ~state.w4;
    state.w73 = state.w45 & ~state.w50;
    state.w73 = state.w73 & ~state.w49;
    state.w73 = state.w84 ^ state.w73;
    state.w75 = state.w73 ^ state.w75;
    state.w66 = state.w75 ^ state.w66;
    // w76 is final after this line and acts as the selector for everything down to the w22 update.
    // Each word from the w17/w18 family is either ORed with w76 or ANDed with NOT w76, then
    // combined and usually masked by w19.
    state.w76 = state.w66 ^ state.w76;
    state.w66 = state.w76 | state.w17;
    state.w66 = state.w21 ^ state.w66;
    state.w75 = state.w19 & ~state.w66;
    state.w66 = state.w66 & ~state.w19;
    state.w73 = state.w20 & ~state.w76;
    state.w73 = state.w11 ^ state.w73;
    state.w73 = state.w73 & ~state.w19;
    state.w73 = state.w76 ^ state.w73;
    // This shows the pattern: w84 becomes ((w76 OR w13) XOR w24) AND w19. Wherever w19 is 0, the
    // bit is 0 whatever the other words hold.
    state.w84 = state.w76 | state.w13;
    state.w84 = state.w24 ^ state.w84;
    state.w84 = state.w19 & state.w84;
    state.w38 = state.w18 & ~state.w76;
    state.w38 = state.w18 ^ state.w38;
    state.w15 = state.w38 ^ state.w15;
    // The product w18 AND NOT w76 is computed a second time because the first copy was already
    // XORed with w18 and consumed by w15.
    state.w38 = state.w18 & ~state.w76;
    state.w38 = state.w2 ^ state.w38;
    state.w25 = state.w38 ^ state.w25;
    state.w84 = state.w38 ^ state.w84;
    state.w38 = state.w76 | state.w2;
    state.w38 = state.w13 ^ state.w38;
    state.w38 = state.w38 & ~state.w19;
    state.w53 = state.w76 | state.w24;
    state.w53 = state.w2 ^ state.w53;
    state.w72 = state.w76 | state.w20;
    state.w72 = state.w2 ^ state.w72;
    state.w77 = state.w20 & ~state.w76;
    state.w77 = state.w17 ^ state.w77;
    state.w77 = state.w77 & state.w19;
    state.w78 = state.w21 & ~state.w76;
    state.w78 = state.w11 ^ state.w78;
    state.w78 = state.w78 & ~state.w19;
    // w24 is overwritten in place only after every reader of its older value in this group has
    // run. w75 takes the new value before w24 itself is masked by NOT w19 and XORed with w76.
    state.w24 = state.w76 | state.w24;
    state.w24 = state.w17 ^ state.w24;
    state.w75 = state.w24 ^ state.w75;
    state.w24 = state.w24 & ~state.w19;
    state.w24 = state.w76 ^ state.w24;
    state.w11 = state.w76 | state.w20;
    state.w11 = state.w17 ^ state.w11;
    // The same intermediate in w11 is read by w79 as an AND with w19 and then replaced by its own
    // OR with w19. w79 must therefore be computed first.
    state.w79 = state.w19 & state.w11;
    state.w11 = state.w19 | state.w11;
    state.w11 = state.w53 ^ state.w11;
    state.w13 = state.w76 | state.w13;
    state.w13 = state.w20 ^ state.w13;
    state.w38 = state.w13 ^ state.w38;
    state.w79 = state.w13 ^ state.w79;
    state.w20 = state.w20 & ~state.w76;
    state.w78 = state.w20 ^ state.w78;
    state.w23 = state.w20 ^ state.w23;
    state.w2 = state.w2 & ~state.w76;
    state.w2 = state.w21 ^ state.w2;
    state.w2 = state.w2 & ~state.w19;
    state.w2 = state.w22 ^ state.w2;
    state.w22 = state.w22 & ~state.w76;
    state.w66 = state.w22 ^ state.w66;
    // w50 becomes w45 AND w50 AND NOT w49. It then enters w80, which is ORed with w68 and XORed
    // with w39 to produce the update for w81.
    state.w50 = state.w45 & state.w50;
    state.w50 = state.w50 & ~state.w49;
    state.w80 = state.w50 ^ state.w80;
    state.w80 = state.w68 | state.w80;
    state.w80 = state.w39 ^ state.w80;
    // w81 is fixed from here on. Together with w36, w37, w83, w85 and w86, it drives the next
    // block. w80 is reused for w83 AND w81 immediately after its value has been folded into w81.
    state.w81 = state.w80 ^ state.w81;
    state.w80 = state.w83 & state.w81;
    state.w39 = state.w81 & ~state.w36;
    state.w50 = state.w37 & state.w39;
    state.w35 = state.w39 ^ state.w35;
    state.w22 = state.w85 & state.w35;
    state.w21 = state.w85 & state.w35;
    state.w20 = state.w85 & ~state.w35;
    // (w85 AND NOT w35) XOR w35 equals w35 OR w85. A 1 in w35 gives 0 XOR 1 = 1, and a 0 in w35
    // leaves w85.
    state.w20 = state.w35 ^ state.w20;
    state.w39 = state.w37 & state.w39;
    state.w13 = state.w83 & ~state.w81;
    state.w13 = state.w13 & state.w86;
    state.w53 = state.w81 | state.w36;
    state.w8 = state.w53 ^ state.w8;
    // w8 has just taken w81 OR w36 folded with its previous value, w37 AND NOT w36. It now splits
    // into w87 (AND w85), w88, and finally w8 AND NOT w85.
    state.w87 = state.w85 & state.w8;
    state.w88 = state.w85 & ~state.w8;
    state.w88 = state.w35 ^ state.w88;
    state.w8 = state.w8 & ~state.w85;
    state.w35 = state.w85 & ~state.w53;
    state.w89 = state.w37 & state.w53;
    state.w35 = state.w89 ^ state.w35;
    state.w89 = state.w53 ^ state.w37;
    state.w89 = state.w89 & ~state.w85;
    state.w90 = state.w37 & ~state.w53;
    state.w90 = state.w36 ^ state.w90;
    state.w21 = state.w90 ^ state.w21;
    state.w90 = state.w53 & ~state.w36;
    state.w91 = state.w90 ^ state.w37;
    state.w92 = state.w85 & ~state.w91;
    state.w91 = state.w85 & state.w91;
    state.w50 = state.w90 ^ state.w50;
    state.w8 = state.w50 ^ state.w8;
    state.w93 = state.w50 ^ state.w93;
    state.w90 = state.w83 & ~state.w81;
    state.w90 = state.w81 ^ state.w90;
    state.w90 = state.w86 & ~state.w90;
    state.w94 = state.w83 & state.w81;
    state.w95 = state.w36 & state.w81;
    state.w95 = state.w37 & state.w95;
    // w96 is w81 XOR w36. The lines that follow reuse it with w37 and w85 to update w33, w28, w22
    // and w92. The expression w37 AND NOT w96 is recomputed into three words because each copy is
    // altered before the next one is needed.
    state.w96 = state.w81 ^ state.w36;
    state.w97 = state.w37 & ~state.w96;
    state.w33 = state.w96 ^ state.w33;
    state.w33 = state.w33 ^ state.w85;
    state.w28 = state.w96 ^ state.w28;
    state.w22 = state.w28 ^ state.w22;
    state.w28 = state.w37 & ~state.w96;
    state.w28 = state.w53 ^ state.w28;
    state.w28 = state.w85 & state.w28;
    state.w53 = state.w37 & ~state.w96;
    state.w53 = state.w96 ^ state.w53;
    state.w92 = state.w53 ^ state.w92;
    state.w53 = state.w36 & ~state.w81;
    state.w97 = state.w53 ^ state.w97;
    state.w28 = state.w97 ^ state.w28;
    state.w39 = state.w53 ^ state.w39;
    state.w89 = state.w39 ^ state.w89;
    state.w91 = state.w39 ^ state.w91;
    state.w87 = state.w39 ^ state.w87;
    state.w39 = state.w37 & ~state.w81;
    state.w39 = state.w85 & ~state.w39;
    state.w39 = state.w95 ^ state.w39;
    state.w95 = state.w86 & ~state.w81;
    // A new group starts from w98, w40, w99 and w100 and ends by XORing into w101 and then w102.
    // w40 here is the value left by the earlier OR/XOR step.
    state.w53 = state.w98 & ~state.w40;
    state.w53 = state.w99 & ~state.w53;
    state.w98 = state.w40 & state.w98;
    state.w98 = state.w100 ^ state.w98;
    state.w53 = state.w98 ^ state.w53;
    state.w101 = state.w53 ^ state.w101;
    // w102 is fixed after this line and is the main selector for the block below, which pairs it
    // mostly with w12, w108, w9, w105, w116 and w119.
    state.w102 = state.w101 ^ state.w102;
    state.w103 = state.w103 & ~state.w102;
    state.w103 = state.w104 ^ state.w103;
    state.w103 = state.w105 & ~state.w103;
    state.w104 = state.w106 & ~state.w102;
    state.w104 = state.w107 ^ state.w104;
    state.w104 = state.w104 & state.w105;
    state.w101 = state.w108 & state.w102;
    state.w101 = state.w101 & ~state.w9;
    state.w53 = state.w12 & state.w102;
    state.w98 = state.w108 & state.w53;
    state.w98 = state.w98 & ~state.w9;
    state.w53 = state.w108 & state.w53;
    // w109 and w111 are ORed with w102 and XORed with the entry values of w110 and w112. Both of
    // those words are reassigned further down, so these reads must stay ahead of that.
    state.w109 = state.w102 | state.w109;
    state.w109 = state.w110 ^ state.w109;
    state.w111 = state.w102 | state.w111;
    state.w111 = state.w112 ^ state.w111;
    state.w114 = state.w114 & ~state.w102;
    state.w114 = state.w115 ^ state.w114;
    state.w114 = state.w105 & ~state.w114;
    state.w114 = state.w109 ^ state.w114;
    // w109 is reused as w12 AND NOT w102. From here it is rewritten repeatedly (OR with w102, AND
    // with w108, XOR with w102), and each version feeds one or two words before the next
    // overwrite.
    state.w109 = state.w12 & ~state.w102;
    state.w115 = state.w108 & state.w109;
    state.w112 = state.w108 & state.w109;
    state.w53 = state.w109 ^ state.w53;
    state.w53 = state.w53 & ~state.w9;
    state.w109 = state.w102 | state.w109;
    state.w110 = state.w108 & state.w109;
    state.w109 = state.w108 & state.w109;
    state.w109 = state.w102 ^ state.w109;
    state.w101 = state.w109 ^ state.w101;
    state.w109 = state.w102 & ~state.w12;
    state.w115 = state.w109 ^ state.w115;
    state.w115 = state.w9 & state.w115;
    state.w115 = state.w102 ^ state.w115;
    state.w115 = state.w116 & state.w115;
    state.w100 = state.w108 & ~state.w109;
    state.w40 = state.w109 & ~state.w9;
    state.w99 = state.w102 & ~state.w109;
    state.w97 = state.w108 & ~state.w99;
    state.w96 = state.w108 & ~state.w109;
    state.w96 = state.w109 ^ state.w96;
    state.w117 = state.w9 & ~state.w96;
    state.w117 = state.w96 ^ state.w117;
    state.w117 = state.w116 & state.w117;
    state.w40 = state.w96 ^ state.w40;
    state.w118 = state.w109 ^ state.w118;
    state.w118 = state.w116 & ~state.w118;
    state.w118 = state.w40 ^ state.w118;
    state.w118 = state.w119 & ~state.w118;
    // w40 is reloaded as w12 OR w102. w109 takes that OR with w9 before w40 is narrowed to w108
    // AND NOT w40 and XORed with w12.
    state.w40 = state.w12 | state.w102;
    state.w109 = state.w40 | state.w9;
    state.w40 = state.w108 & ~state.w40;
    state.w40 = state.w12 ^ state.w40;
    state.w96 = state.w40 & ~state.w9;
    state.w96 = state.w12 ^ state.w96;
    state.w96 = state.w116 & ~state.w96;
    state.w120 = state.w108 & state.w102;
    state.w120 = state.w99 ^ state.w120;
    state.w99 = state.w120 ^ state.w9;
    state.w120 = state.w120 | state.w9;
    state.w121 = state.w108 & state.w102;
    state.w121 = state.w12 ^ state.w121;
    state.w109 = state.w121 ^ state.w109;
    state.w109 = state.w116 & ~state.w109;
    state.w122 = state.w122 & ~state.w102;
    state.w122 = state.w123 ^ state.w122;
    state.w123 = state.w12 ^ state.w102;
    state.w121 = state.w108 & ~state.w123;
    state.w121 = state.w9 & state.w121;
    state.w121 = state.w102 ^ state.w121;
    state.w121 = state.w116 & ~state.w121;
    state.w121 = state.w99 ^ state.w121;
    state.w99 = state.w123 & ~state.w9;
    state.w99 = state.w40 ^ state.w99;
    state.w99 = state.w116 & state.w99;
    state.w99 = state.w98 ^ state.w99;
    state.w99 = state.w119 & ~state.w99;
    state.w97 = state.w123 ^ state.w97;
    state.w120 = state.w97 ^ state.w120;
    state.w115 = state.w120 ^ state.w115;
    state.w100 = state.w123 ^ state.w100;
    state.w109 = state.w100 ^ state.w109;
    state.w109 = state.w109 & state.w119;
    state.w109 = state.w121 ^ state.w109;
    // The combined result of the w102 block lands in w44, which is fixed from here on. The next
    // block ORs or AND-NOTs many earlier words with w44 and masks them with w126 or w34.
    state.w44 = state.w109 ^ state.w44;
    state.w46 = state.w44 | state.w46;
    state.w46 = state.w57 ^ state.w46;
    state.w46 = state.w126 & state.w46;
    state.w70 = state.w44 | state.w70;
    state.w70 = state.w42 ^ state.w70;
    state.w42 = state.w44 | state.w30;
    state.w42 = state.w71 ^ state.w42;
    state.w42 = state.w126 & ~state.w42;
    state.w69 = state.w44 | state.w69;
    state.w69 = state.w64 ^ state.w69;
    state.w61 = state.w44 | state.w61;
    state.w61 = state.w57 ^ state.w61;
    state.w61 = state.w126 & ~state.w61;
    state.w61 = state.w69 ^ state.w61;
    state.w69 = state.w124 & ~state.w44;
    state.w69 = state.w62 ^ state.w69;
    state.w42 = state.w69 ^ state.w42;
    // w127 is read with its entry value here and then ORed with w55, so wherever w55 is 1 the bit
    // is forced to 1.
    state.w127 = state.w127 & ~state.w44;
    state.w127 = state.w82 ^ state.w127;
    state.w127 = state.w55 | state.w127;
    state.w69 = state.w44 | state.w82;
    state.w69 = state.w58 ^ state.w69;
    state.w69 = state.w55 & state.w69;
    state.w64 = state.w44 | state.w64;
    state.w64 = state.w67 ^ state.w64;
    state.w64 = state.w126 & state.w64;
    state.w67 = state.w128 & ~state.w44;
    state.w67 = state.w82 ^ state.w67;
    state.w26 = state.w44 | state.w26;
    state.w26 = state.w30 ^ state.w26;
    state.w129 = state.w44 | state.w129;
    state.w129 = state.w58 ^ state.w129;
    state.w29 = state.w129 ^ state.w29;
    state.w29 = state.w34 & ~state.w29;
    state.w30 = state.w44 | state.w130;
    state.w30 = state.w131 ^ state.w30;
    state.w54 = state.w30 ^ state.w54;
    state.w54 = state.w34 & ~state.w54;
    state.w113 = state.w30 ^ state.w113;
    state.w30 = state.w32 ^ state.w44;
    state.w30 = state.w126 & ~state.w30;
    state.w30 = state.w32 ^ state.w30;
    state.w32 = state.w44 | state.w82;
    state.w32 = state.w18 ^ state.w32;
    state.w131 = state.w32 & ~state.w55;
    state.w131 = state.w18 ^ state.w131;
    state.w131 = state.w34 & state.w131;
    state.w127 = state.w32 ^ state.w127;
    state.w54 = state.w127 ^ state.w54;
    // w54, and later w29, are split against w132 into an AND form and an OR form and then
    // recombined. The AND branch of w54 feeds w133, and the OR branch feeds w16.
    state.w127 = state.w54 & state.w132;
    state.w54 = state.w132 | state.w54;
    state.w63 = state.w63 & state.w44;
    state.w63 = state.w126 & ~state.w63;
    state.w63 = state.w70 ^ state.w63;
    state.w128 = state.w128 & ~state.w44;
    state.w128 = state.w130 ^ state.w128;
    state.w128 = state.w55 | state.w128;
    state.w128 = state.w67 ^ state.w128;
    state.w29 = state.w128 ^ state.w29;
    state.w128 = state.w132 | state.w29;
    state.w29 = state.w29 & state.w132;
    // (w44 OR w82) XOR w82 equals w44 AND NOT w82, because the XOR clears exactly the bits that
    // w82 set.
    state.w67 = state.w44 | state.w82;
    state.w67 = state.w82 ^ state.w67;
    state.w82 = state.w67 | state.w55;
    state.w82 = state.w129 ^ state.w82;
    state.w131 = state.w82 ^ state.w131;
    state.w127 = state.w131 ^ state.w127;
    state.w133 = state.w127 ^ state.w133;
    state.w54 = state.w131 ^ state.w54;
    state.w16 = state.w54 ^ state.w16;
    state.w69 = state.w67 ^ state.w69;
    state.w69 = state.w34 & ~state.w69;
    state.w69 = state.w113 ^ state.w69;
    state.w128 = state.w69 ^ state.w128;
    state.w134 = state.w128 ^ state.w134;
    state.w29 = state.w69 ^ state.w29;
    // w29 ends this block XORed with w108, which still holds its entry value here. w108 is first
    // rewritten when w123 is XORed into it.
    state.w29 = state.w29 ^ state.w108;
    state.w65 = state.w44 & ~state.w65;
    state.w65 = state.w124 ^ state.w65;
    state.w46 = state.w65 ^ state.w46;
    state.w60 = state.w60 & ~state.w44;
    state.w60 = state.w59 ^ state.w60;
    state.w60 = state.w126 & ~state.w60;
    state.w124 = state.w44 | state.w124;
    state.w124 = state.w56 ^ state.w124;
    state.w64 = state.w124 ^ state.w64;
    state.w27 = state.w27 & ~state.w44;
    state.w27 = state.w126 & ~state.w27;
    state.w27 = state.w26 ^ state.w27;
    state.w110 = state.w123 ^ state.w110;
    state.w53 = state.w110 ^ state.w53;
    state.w96 = state.w53 ^ state.w96;
    state.w99 = state.w96 ^ state.w99;
    // w135 is set once here. With w19, w137, w138 and w17, it drives the next block, whose outputs
    // are ANDed with w37 and XORed into w68, w12, w142 and w143.
    state.w135 = state.w99 ^ state.w135;
    state.w136 = state.w135 ^ state.w136;
    state.w136 = state.w136 & ~state.w137;
    state.w99 = state.w138 & ~state.w135;
    state.w99 = state.w135 ^ state.w99;
    state.w99 = state.w17 & state.w99;
    state.w96 = state.w138 & ~state.w135;
    state.w53 = state.w19 ^ state.w135;
    state.w110 = state.w138 & ~state.w53;
    state.w26 = state.w138 & state.w135;
    state.w124 = state.w17 & ~state.w135;
    state.w59 = state.w19 | state.w135;
    state.w136 = state.w59 ^ state.w136;
    state.w136 = state.w17 & state.w136;
    state.w65 = state.w59 & ~state.w137;
    state.w69 = state.w59 ^ state.w138;
    state.w128 = state.w138 & state.w59;
    state.w110 = state.w59 ^ state.w110;
    state.w110 = state.w137 & ~state.w110;
    state.w113 = state.w138 & state.w59;
    state.w113 = state.w135 ^ state.w113;
    state.w113 = state.w137 | state.w113;
    state.w113 = state.w69 ^ state.w113;
    state.w69 = state.w138 & ~state.w59;
    state.w69 = state.w69 & ~state.w137;
    state.w59 = state.w59 & ~state.w135;
    state.w96 = state.w59 ^ state.w96;
    state.w67 = state.w137 | state.w96;
    state.w139 = state.w96 ^ state.w139;
    state.w139 = state.w17 & state.w139;
    state.w96 = state.w135 & state.w19;
    state.w140 = state.w96 ^ state.w140;
    state.w140 = state.w140 & ~state.w137;
    state.w140 = state.w59 ^ state.w140;
    state.w128 = state.w96 ^ state.w128;
    state.w59 = state.w137 | state.w128;
    state.w141 = state.w96 ^ state.w141;
    state.w54 = state.w141 & ~state.w137;
    state.w131 = state.w137 | state.w141;
    state.w131 = state.w17 & ~state.w131;
    state.w131 = state.w140 ^ state.w131;
    state.w131 = state.w37 & ~state.w131;
    state.w140 = state.w141 & ~state.w137;
    state.w140 = state.w96 ^ state.w140;
    state.w141 = state.w141 & ~state.w137;
    state.w141 = state.w128 ^ state.w141;
    state.w141 = state.w17 & state.w141;
    state.w141 = state.w110 ^ state.w141;
    state.w141 = state.w37 & ~state.w141;
    state.w110 = state.w138 & state.w96;
    state.w110 = state.w96 ^ state.w110;
    state.w26 = state.w96 ^ state.w26;
    state.w67 = state.w26 ^ state.w67;
    state.w124 = state.w67 ^ state.w124;
    state.w141 = state.w124 ^ state.w141;
    // This is the only write to w68 in the round. Every earlier read of w68 saw its entry value,
    // and every later read sees this new one.
    state.w68 = state.w141 ^ state.w68;
    state.w96 = state.w96 ^ state.w138;
    state.w54 = state.w96 ^ state.w54;
    state.w54 = state.w17 & ~state.w54;
    state.w54 = state.w113 ^ state.w54;
    state.w113 = state.w96 & ~state.w137;
    state.w113 = state.w110 ^ state.w113;
    state.w113 = state.w17 & state.w113;
    state.w113 = state.w140 ^ state.w113;
    state.w113 = state.w37 & ~state.w113;
    state.w113 = state.w54 ^ state.w113;
    // w12 changes here. Its reads in the w102 group come before this line, and its reads in the
    // w23 and w10 groups come after it, so the two sets use different values.
    state.w12 = state.w113 ^ state.w12;
    state.w65 = state.w96 ^ state.w65;
    state.w136 = state.w65 ^ state.w136;
    state.w131 = state.w136 ^ state.w131;
    state.w142 = state.w131 ^ state.w142;
    state.w131 = state.w135 & ~state.w19;
    state.w136 = state.w138 & state.w131;
    state.w136 = state.w19 ^ state.w136;
    state.w69 = state.w136 ^ state.w69;
    state.w139 = state.w69 ^ state.w139;
    state.w139 = state.w37 & state.w139;
    state.w131 = state.w138 & state.w131;
    state.w131 = state.w53 ^ state.w131;
    state.w59 = state.w131 ^ state.w59;
    state.w99 = state.w59 ^ state.w99;
    state.w139 = state.w99 ^ state.w139;
    state.w143 = state.w139 ^ state.w143;
    // w108 picks up w123, then w9, and passes through w117 and w118 into w144. w144 is fixed after
    // that and serves as a mask in the w158 block.
    state.w108 = state.w123 ^ state.w108;
    state.w108 = state.w108 ^ state.w9;
    state.w117 = state.w108 ^ state.w117;
    state.w118 = state.w117 ^ state.w118;
    state.w144 = state.w118 ^ state.w144;
    state.w145 = state.w145 & ~state.w144;
    state.w145 = state.w56 ^ state.w145;
    state.w118 = state.w102 | state.w146;
    state.w118 = state.w147 ^ state.w118;
    state.w118 = state.w105 & ~state.w118;
    state.w118 = state.w111 ^ state.w118;
    state.w118 = state.w118 & ~state.w148;
    state.w146 = state.w102 & ~state.w146;
    state.w149 = state.w149 & ~state.w102;
    state.w149 = state.w105 & ~state.w149;
    state.w149 = state.w122 ^ state.w149;
    state.w122 = state.w102 & ~state.w150;
    state.w122 = state.w106 ^ state.w122;
    state.w122 = state.w105 & ~state.w122;
    state.w151 = state.w151 & ~state.w102;
    state.w103 = state.w151 ^ state.w103;
    state.w103 = state.w148 | state.w103;
    state.w152 = state.w102 | state.w152;
    state.w152 = state.w170 ^ state.w152;
    state.w153 = state.w152 ^ state.w153;
    state.w118 = state.w153 ^ state.w118;
    // w154 is fixed after this line. The block below either ANDs earlier w17/w18-family words with
    // NOT w154 or ORs them with w154, and routes most results through w132.
    state.w154 = state.w118 ^ state.w154;
    state.w25 = state.w25 & ~state.w154;
    state.w25 = state.w66 ^ state.w25;
    state.w25 = state.w132 | state.w25;
    state.w38 = state.w38 & ~state.w154;
    state.w38 = state.w75 ^ state.w38;
    state.w2 = state.w154 | state.w2;
    state.w2 = state.w84 ^ state.w2;
    state.w25 = state.w2 ^ state.w25;
    // w49 is updated here and immediately paired with w68 into OR, AND and AND NOT forms. Those
    // forms replace the earlier contents of w25, w2, w84, w75, w66, w118 and w153.
    state.w49 = state.w25 ^ state.w49;
    state.w25 = state.w49 | state.w68;
    state.w2 = state.w25 & ~state.w68;
    state.w84 = state.w49 & ~state.w68;
    state.w75 = state.w49 & state.w68;
    state.w66 = state.w68 & ~state.w75;
    state.w118 = state.w68 & ~state.w49;
    state.w153 = state.w49 ^ state.w68;
    state.w152 = state.w154 | state.w72;
    state.w152 = state.w72 ^ state.w152;
    state.w152 = state.w132 | state.w152;
    state.w152 = state.w38 ^ state.w152;
    state.w155 = state.w152 ^ state.w155;
    state.w15 = state.w15 & ~state.w154;
    state.w15 = state.w24 ^ state.w15;
    state.w15 = state.w132 | state.w15;
    state.w77 = state.w154 | state.w77;
    state.w77 = state.w79 ^ state.w77;
    state.w23 = state.w154 | state.w23;
    state.w23 = state.w78 ^ state.w23;
    state.w23 = state.w23 & ~state.w132;
    state.w23 = state.w77 ^ state.w23;
    // After its XOR with w119, w23 is fixed. It is later paired with w29, w60 and w12 throughout
    // the w60 group.
    state.w23 = state.w23 ^ state.w119;
    state.w77 = state.w23 & state.w29;
    state.w78 = state.w29 ^ state.w23;
    state.w78 = state.w12 & ~state.w78;
    state.w73 = state.w73 & ~state.w154;
    state.w73 = state.w11 ^ state.w73;
    state.w15 = state.w73 ^ state.w15;
    state.w156 = state.w15 ^ state.w156;
    state.w15 = state.w156 & ~state.w68;
    state.w73 = state.w156 & ~state.w68;
    state.w73 = state.w68 ^ state.w73;
    state.w11 = state.w156 & state.w68;
    state.w157 = state.w102 | state.w157;
    state.w157 = state.w150 ^ state.w157;
    state.w104 = state.w157 ^ state.w104;
    state.w103 = state.w104 ^ state.w103;
    // w158 is fixed from here on and is the selector for the largest group, which combines it
    // mainly with w3, w4, w56, w126, w144 and w74. Many words are computed twice with the same
    // expression because the first copy is consumed before the second is needed.
    state.w158 = state.w103 ^ state.w158;
    state.w103 = state.w3 & ~state.w158;
    state.w103 = state.w74 | state.w103;
    state.w104 = state.w3 & state.w158;
    state.w7 = state.w158 ^ state.w7;
    state.w7 = state.w74 & state.w7;
    state.w157 = state.w158 ^ state.w126;
    state.w157 = state.w157 ^ state.w144;
    state.w150 = state.w56 ^ state.w158;
    state.w79 = state.w126 & ~state.w150;
    state.w150 = state.w150 ^ state.w126;
    state.w24 = state.w126 & ~state.w158;
    // (w126 AND NOT w158) XOR w158 equals w158 OR w126: where w158 is 1 the masked term is 0, and
    // where it is 0 the result is w126.
    state.w24 = state.w158 ^ state.w24;
    state.w152 = state.w144 & state.w158;
    state.w38 = state.w4 | state.w158;
    state.w72 = state.w3 & ~state.w38;
    state.w151 = state.w3 & ~state.w38;
    state.w106 = state.w126 & ~state.w158;
    state.w111 = state.w56 & ~state.w158;
    state.w147 = state.w126 & state.w111;
    state.w147 = state.w144 | state.w147;
    state.w117 = state.w126 & ~state.w111;
    state.w108 = state.w126 & state.w111;
    state.w108 = state.w111 ^ state.w108;
    state.w108 = state.w144 & state.w108;
    state.w108 = state.w3 | state.w108;
    state.w111 = state.w158 | state.w111;
    state.w123 = state.w111 ^ state.w126;
    state.w123 = state.w144 & state.w123;
    state.w79 = state.w111 ^ state.w79;
    state.w111 = state.w3 & state.w158;
    state.w111 = state.w38 ^ state.w111;
    state.w139 = state.w4 & state.w158;
    state.w139 = state.w3 & state.w139;
    state.w139 = state.w158 ^ state.w139;
    state.w99 = state.w4 ^ state.w158;
    state.w59 = state.w3 & state.w99;
    state.w59 = state.w158 ^ state.w59;
    state.w131 = state.w74 & ~state.w59;
    state.w59 = state.w74 | state.w59;
    state.w53 = state.w3 & ~state.w99;
    state.w69 = state.w53 & ~state.w74;
    state.w53 = state.w53 & ~state.w74;
    state.w53 = state.w139 ^ state.w53;
    state.w139 = state.w4 & ~state.w158;
    state.w136 = state.w158 | state.w139;
    state.w65 = state.w3 & state.w136;
    state.w6 = state.w136 ^ state.w6;
    state.w136 = state.w3 & ~state.w139;
    state.w136 = state.w99 ^ state.w136;
    state.w5 = state.w139 ^ state.w5;
    state.w99 = state.w5 & ~state.w74;
    state.w99 = state.w136 ^ state.w99;
    state.w5 = state.w5 ^ state.w74;
    state.w151 = state.w139 ^ state.w151;
    state.w136 = state.w151 & ~state.w74;
    state.w136 = state.w111 ^ state.w136;
    state.w151 = state.w151 & ~state.w74;
    state.w111 = state.w3 & ~state.w139;
    state.w139 = state.w3 & ~state.w139;
    state.w139 = state.w38 ^ state.w139;
    state.w139 = state.w74 | state.w139;
    state.w139 = state.w6 ^ state.w139;
    state.w38 = state.w158 & ~state.w4;
    state.w96 = state.w158 & ~state.w38;
    // w1 is rewritten again here. w38 is w158 AND NOT w4 just above, so w96 equals w158 AND w4.
    // That product is folded into w1, w59 and w104.
    state.w1 = state.w96 ^ state.w1;
    state.w43 = state.w1 ^ state.w43;
    state.w103 = state.w1 ^ state.w103;
    state.w59 = state.w96 ^ state.w59;
    state.w104 = state.w96 ^ state.w104;
    state.w131 = state.w104 ^ state.w131;
    state.w104 = state.w74 | state.w104;
    state.w65 = state.w38 ^ state.w65;
    state.w69 = state.w65 ^ state.w69;
    state.w65 = state.w3 & state.w38;
    state.w65 = state.w65 & ~state.w74;
    state.w65 = state.w72 ^ state.w65;
    state.w111 = state.w38 ^ state.w111;
    state.w151 = state.w111 ^ state.w151;
    state.w7 = state.w111 ^ state.w7;
    state.w111 = state.w3 & ~state.w158;
    state.w111 = state.w158 ^ state.w111;
    state.w111 = state.w74 & ~state.w111;
    state.w111 = state.w6 ^ state.w111;
    state.w6 = state.w56 & state.w158;
    state.w38 = state.w126 & state.w6;
    state.w171 = state.w6 ^ state.w171;
    state.w171 = state.w171 & ~state.w144;
    state.w171 = state.w79 ^ state.w171;
    state.w171 = state.w171 & ~state.w3;
    state.w117 = state.w6 ^ state.w117;
    state.w117 = state.w117 & ~state.w3;
    state.w6 = state.w158 | state.w56;
    state.w106 = state.w6 ^ state.w106;
    state.w106 = state.w106 | state.w144;
    state.w106 = state.w24 ^ state.w106;
    state.w79 = state.w6 | state.w3;
    state.w79 = state.w38 ^ state.w79;
    // w159 gates w79, w117 and w152 through AND NOT or OR. It is only read in this round, never
    // written.
    state.w79 = state.w79 & ~state.w159;
    state.w38 = state.w158 & ~state.w56;
    state.w72 = state.w126 & ~state.w38;
    state.w72 = state.w6 ^ state.w72;
    state.w117 = state.w72 ^ state.w117;
    state.w117 = state.w117 | state.w159;
    state.w123 = state.w72 ^ state.w123;
    state.w108 = state.w123 ^ state.w108;
    state.w123 = state.w126 & ~state.w38;
    state.w72 = state.w144 & ~state.w123;
    state.w72 = state.w24 ^ state.w72;
    state.w72 = state.w72 & ~state.w3;
    state.w123 = state.w123 & ~state.w144;
    state.w123 = state.w150 ^ state.w123;
    state.w72 = state.w123 ^ state.w72;
    state.w79 = state.w72 ^ state.w79;
    state.w160 = state.w79 ^ state.w160;
    state.w79 = state.w126 & state.w38;
    state.w79 = state.w3 | state.w79;
    state.w79 = state.w145 ^ state.w79;
    state.w79 = state.w159 | state.w79;
    state.w38 = state.w126 & state.w38;
    state.w38 = state.w56 ^ state.w38;
    state.w145 = state.w144 & ~state.w38;
    state.w145 = state.w56 ^ state.w145;
    state.w145 = state.w3 | state.w145;
    state.w145 = state.w157 ^ state.w145;
    state.w79 = state.w145 ^ state.w79;
    // w79 is finished with an XOR by w9, which still holds its entry value. From here on w79 masks
    // the w23/w60 group.
    state.w79 = state.w79 ^ state.w9;
    state.w152 = state.w38 ^ state.w152;
    state.w152 = state.w152 & ~state.w3;
    state.w152 = state.w106 ^ state.w152;
    state.w152 = state.w159 | state.w152;
    state.w152 = state.w108 ^ state.w152;
    state.w161 = state.w152 ^ state.w161;
    state.w152 = state.w156 & ~state.w161;
    state.w152 = state.w16 | state.w152;
    state.w108 = state.w126 & ~state.w158;
    state.w108 = state.w56 ^ state.w108;
    state.w147 = state.w108 ^ state.w147;
    state.w171 = state.w147 ^ state.w171;
    state.w117 = state.w171 ^ state.w117;
    state.w162 = state.w117 ^ state.w162;
    state.w117 = state.w143 | state.w162;
    // w170 still holds its entry value here, as it did in the earlier w152 step. Only now is it
    // replaced by w102 AND NOT w170.
    state.w170 = state.w102 & ~state.w170;
    state.w122 = state.w170 ^ state.w122;
    state.w122 = state.w148 | state.w122;
    state.w122 = state.w149 ^ state.w122;
    // w163 is fixed after this line and masks words prepared in the w81 block. The results go into
    // w31, w51, w107 and w164.
    state.w163 = state.w122 ^ state.w163;
    state.w50 = state.w163 & ~state.w50;
    state.w50 = state.w91 ^ state.w50;
    state.w20 = state.w163 & state.w20;
    state.w20 = state.w33 ^ state.w20;
    state.w22 = state.w163 & ~state.w22;
    state.w22 = state.w39 ^ state.w22;
    state.w22 = state.w137 | state.w22;
    state.w22 = state.w20 ^ state.w22;
    state.w31 = state.w22 ^ state.w31;
    state.w93 = state.w163 & state.w93;
    state.w93 = state.w21 ^ state.w93;
    state.w93 = state.w93 & ~state.w137;
    state.w28 = state.w163 & state.w28;
    state.w28 = state.w8 ^ state.w28;
    state.w28 = state.w137 | state.w28;
    state.w8 = state.w163 & ~state.w92;
    state.w8 = state.w92 ^ state.w8;
    state.w8 = state.w8 & ~state.w137;
    state.w8 = state.w50 ^ state.w8;
    state.w51 = state.w8 ^ state.w51;
    // w51 is paired with w68 and with w153 right after its update. At this point w153 is w49 XOR
    // w68 from the w49 split.
    state.w8 = state.w51 & ~state.w68;
    state.w50 = state.w153 ^ state.w51;
    state.w90 = state.w163 & state.w90;
    state.w87 = state.w163 & ~state.w87;
    state.w87 = state.w88 ^ state.w87;
    state.w28 = state.w87 ^ state.w28;
    state.w107 = state.w28 ^ state.w107;
    state.w35 = state.w163 & ~state.w35;
    state.w35 = state.w89 ^ state.w35;
    state.w93 = state.w35 ^ state.w93;
    state.w164 = state.w93 ^ state.w164;
    // w164 is fixed. With w160, w155 and w133 it yields the words set here, which are the last
    // writes to w93, w35, w89, w28, w87, w88, w92, w21, w22, w20, w39, w33 and w91 in this round.
    state.w93 = state.w160 ^ state.w164;
    state.w35 = state.w155 | state.w164;
    state.w89 = state.w164 & ~state.w155;
    state.w28 = state.w160 & state.w164;
    state.w87 = state.w133 & state.w28;
    state.w88 = state.w155 | state.w164;
    state.w92 = state.w164 & ~state.w160;
    state.w21 = state.w164 & ~state.w92;
    state.w22 = state.w133 & state.w164;
    state.w20 = state.w155 | state.w164;
    state.w39 = state.w160 | state.w164;
    state.w33 = state.w160 & ~state.w164;
    state.w91 = state.w164 | state.w33;
    state.w165 = state.w102 & ~state.w165;
    state.w165 = state.w165 & state.w105;
    state.w165 = state.w146 ^ state.w165;
    state.w165 = state.w148 | state.w165;
    state.w165 = state.w114 ^ state.w165;
    // w41 takes the result of the w165 chain. After that it serves only as a mask over words from
    // the w44 block, in several places further down.
    state.w41 = state.w165 ^ state.w41;
    state.w60 = state.w41 & ~state.w60;
    state.w60 = state.w63 ^ state.w60;
    state.w60 = state.w60 ^ state.w102;
    // w60 is final after its XOR with w102. The group below combines w60, w29, w23 and w12 in
    // two-input forms and masks many of the results with w79.
    state.w63 = state.w60 | state.w29;
    state.w165 = state.w23 & ~state.w63;
    state.w114 = state.w63 & ~state.w12;
    state.w146 = state.w63 ^ state.w23;
    state.w146 = state.w146 & state.w12;
    state.w122 = state.w23 & state.w63;
    state.w122 = state.w12 & ~state.w122;
    state.w122 = state.w23 ^ state.w122;
    state.w149 = state.w63 & ~state.w29;
    state.w170 = state.w23 & ~state.w149;
    state.w170 = state.w60 ^ state.w170;
    state.w170 = state.w170 & state.w12;
    state.w171 = state.w23 & ~state.w149;
    state.w165 = state.w149 ^ state.w165;
    state.w165 = state.w12 & ~state.w165;
    state.w149 = state.w23 & ~state.w63;
    state.w147 = state.w23 & state.w60;
    state.w147 = state.w63 ^ state.w147;
    state.w63 = state.w29 & ~state.w60;
    state.w108 = state.w23 & ~state.w60;
    state.w108 = state.w29 ^ state.w108;
    state.w108 = state.w12 & ~state.w108;
    state.w106 = state.w60 & state.w12;
    state.w38 = state.w60 & state.w29;
    state.w145 = state.w23 & state.w38;
    state.w145 = state.w12 & ~state.w145;
    state.w157 = state.w29 & ~state.w38;
    state.w72 = state.w12 & ~state.w157;
    state.w72 = state.w147 ^ state.w72;
    state.w72 = state.w79 & ~state.w72;
    state.w149 = state.w157 ^ state.w149;
    state.w149 = state.w12 | state.w149;
    state.w149 = state.w23 ^ state.w149;
    state.w72 = state.w149 ^ state.w72;
    state.w149 = state.w38 ^ state.w23;
    state.w157 = state.w149 & state.w12;
    state.w157 = state.w29 ^ state.w157;
    state.w157 = state.w79 & state.w157;
    state.w114 = state.w149 ^ state.w114;
    state.w171 = state.w38 ^ state.w171;
    state.w78 = state.w171 ^ state.w78;
    state.w171 = state.w23 & ~state.w60;
    state.w146 = state.w171 ^ state.w146;
    state.w146 = state.w79 & ~state.w146;
    state.w146 = state.w122 ^ state.w146;
    state.w122 = state.w23 & state.w60;
    state.w122 = state.w122 & state.w12;
    state.w157 = state.w122 ^ state.w157;
    state.w122 = state.w79 & ~state.w122;
    state.w171 = state.w60 & ~state.w29;
    state.w108 = state.w171 ^ state.w108;
    state.w108 = state.w79 & state.w108;
    state.w108 = state.w78 ^ state.w108;
    state.w171 = state.w23 & state.w171;
    state.w171 = state.w38 ^ state.w171;
    state.w78 = state.w12 | state.w171;
    state.w78 = state.w79 & ~state.w78;
    state.w78 = state.w114 ^ state.w78;
    state.w106 = state.w171 ^ state.w106;
    state.w106 = state.w79 & ~state.w106;
    state.w171 = state.w60 ^ state.w29;
    state.w77 = state.w171 ^ state.w77;
    state.w145 = state.w77 ^ state.w145;
    state.w122 = state.w145 ^ state.w122;
    state.w145 = state.w23 & state.w171;
    state.w145 = state.w38 ^ state.w145;
    state.w170 = state.w145 ^ state.w170;
    state.w170 = state.w170 ^ state.w79;
    state.w171 = state.w23 & ~state.w171;
    state.w171 = state.w63 ^ state.w171;
    state.w165 = state.w171 ^ state.w165;
    state.w106 = state.w165 ^ state.w106;
    state.w61 = state.w61 & state.w41;
    state.w61 = state.w46 ^ state.w61;
    state.w166 = state.w61 ^ state.w166;
    // w166 is fixed and combined with w162 and w143. OR-then-XOR shapes reduce here as well; for
    // example, (w143 OR w165) XOR w165 is w143 AND NOT w165.
    state.w61 = state.w166 & ~state.w143;
    state.w46 = state.w143 | state.w166;
    state.w165 = state.w166 ^ state.w162;
    state.w171 = state.w143 | state.w165;
    state.w63 = state.w143 | state.w165;
    state.w63 = state.w165 ^ state.w63;
    state.w145 = state.w165 ^ state.w143;
    state.w61 = state.w165 ^ state.w61;
    state.w165 = state.w162 & ~state.w166;
    state.w38 = state.w165 & ~state.w143;
    state.w38 = state.w165 ^ state.w38;
    state.w77 = state.w166 & ~state.w162;
    state.w114 = state.w77 & ~state.w143;
    state.w149 = state.w166 & state.w162;
    state.w147 = state.w162 & ~state.w149;
    state.w123 = state.w143 | state.w147;
    state.w123 = state.w149 ^ state.w123;
    state.w150 = state.w143 | state.w147;
    state.w150 = state.w147 ^ state.w150;
    state.w24 = state.w143 | state.w147;
    state.w24 = state.w166 ^ state.w24;
    state.w6 = state.w149 ^ state.w143;
    state.w96 = state.w149 & ~state.w143;
    state.w1 = state.w162 | state.w166;
    state.w113 = state.w1 & ~state.w143;
    state.w113 = state.w147 ^ state.w113;
    state.w147 = state.w143 | state.w1;
    state.w147 = state.w1 ^ state.w147;
    state.w54 = state.w1 & ~state.w143;
    state.w54 = state.w149 ^ state.w54;
    state.w117 = state.w1 ^ state.w117;
    state.w140 = state.w1 & ~state.w162;
    state.w110 = state.w143 | state.w140;
    state.w110 = state.w162 ^ state.w110;
    state.w140 = state.w143 | state.w140;
    state.w140 = state.w77 ^ state.w140;
    state.w171 = state.w1 ^ state.w171;
    state.w77 = state.w166 & ~state.w143;
    state.w77 = state.w1 ^ state.w77;
    state.w1 = state.w166 & ~state.w143;
    state.w1 = state.w165 ^ state.w1;
    // w45 gets its only late update here. w10 is then updated from the w64 chain and split
    // straight away against w12 and w31.
    state.w30 = state.w41 & state.w30;
    state.w30 = state.w27 ^ state.w30;
    state.w45 = state.w30 ^ state.w45;
    state.w64 = state.w41 & ~state.w64;
    state.w64 = state.w42 ^ state.w64;
    state.w10 = state.w64 ^ state.w10;
    state.w64 = state.w10 & ~state.w12;
    state.w42 = state.w10 & ~state.w64;
    state.w30 = state.w10 & state.w12;
    state.w27 = state.w12 & ~state.w10;
    state.w165 = state.w27 | state.w10;
    state.w141 = state.w12 | state.w10;
    state.w124 = state.w31 & state.w10;
    // This line reads w9 for the last time with its entry value. The rebuilt word passes through
    // w112, w101 and w115 into w167, and w9 is overwritten again below with w83 AND w95.
    state.w9 = state.w102 & ~state.w9;
    state.w9 = state.w112 ^ state.w9;
    state.w9 = state.w116 & ~state.w9;
    state.w9 = state.w101 ^ state.w9;
    state.w9 = state.w119 & state.w9;
    state.w9 = state.w115 ^ state.w9;
    state.w167 = state.w9 ^ state.w167;
    // w167 is final. Together with w81, w83, w86, w163 and w168 it drives the closing group, which
    // updates w136, w65, w169, w13, w59, w90, w80, w52, w94, w43, w95, w119, w101 and w112.
    state.w136 = state.w167 | state.w136;
    state.w136 = state.w5 ^ state.w136;
    state.w65 = state.w167 | state.w65;
    state.w65 = state.w103 ^ state.w65;
    state.w69 = state.w69 & ~state.w167;
    state.w69 = state.w43 ^ state.w69;
    state.w69 = state.w69 & state.w168;
    state.w139 = state.w167 | state.w139;
    state.w139 = state.w151 ^ state.w139;
    state.w69 = state.w139 ^ state.w69;
    state.w169 = state.w69 ^ state.w169;
    state.w69 = state.w167 & ~state.w81;
    state.w139 = state.w81 | state.w69;
    state.w139 = state.w83 & state.w139;
    state.w139 = state.w167 ^ state.w139;
    state.w13 = state.w139 ^ state.w13;
    state.w13 = state.w163 & state.w13;
    state.w151 = state.w83 & state.w69;
    state.w43 = state.w86 & ~state.w69;
    state.w103 = state.w83 & state.w69;
    state.w103 = state.w69 ^ state.w103;
    state.w59 = state.w59 & ~state.w167;
    state.w59 = state.w52 ^ state.w59;
    state.w59 = state.w168 & ~state.w59;
    state.w52 = state.w167 | state.w81;
    state.w69 = state.w83 & ~state.w52;
    state.w95 = state.w69 ^ state.w95;
    state.w90 = state.w95 ^ state.w90;
    state.w90 = state.w168 & ~state.w90;
    state.w80 = state.w52 ^ state.w80;
    state.w80 = state.w86 & ~state.w80;
    state.w52 = state.w52 ^ state.w83;
    state.w52 = state.w86 & ~state.w52;
    state.w95 = state.w81 & ~state.w167;
    state.w5 = state.w81 & ~state.w95;
    state.w94 = state.w5 ^ state.w94;
    state.w9 = state.w83 & state.w95;
    state.w95 = state.w95 ^ state.w83;
    state.w115 = state.w95 & ~state.w86;
    state.w115 = state.w163 & ~state.w115;
    state.w43 = state.w95 ^ state.w43;
    state.w95 = state.w95 & ~state.w86;
    state.w95 = state.w69 ^ state.w95;
    state.w95 = state.w163 & state.w95;
    state.w119 = state.w83 & state.w167;
    // (w83 AND w167) XOR w167 leaves w167 AND NOT w83.
    state.w119 = state.w167 ^ state.w119;
    state.w101 = state.w167 ^ state.w81;
    // The round ends with the write to w112. mix returns nothing, so callers see the result only
    // through the CipherState fields.
    state.w112 = state.w101 ^ state.w83;
    state.w112 = state.w112 & state.w86;
    state.w112 = state.w139 ^ state.w112;
  }
}
