package app.model;

/**
 * FIDO UAF TLV tags, with their 16-bit values from the UAF registry of predefined values.
 */
public enum Header {
    TAG_UAFV1_REG_ASSERTION(0x3E01),
    TAG_UAFV1_KRD(0x3E03),
    TAG_SIGNATURE(0x2E06),
    TAG_ATTESTATION_BASIC_SURROGATE(0x3E08),
    TAG_KEYID(0x2E09),
    TAG_FINAL_CHALLENGE_HASH(0x2E0A),
    TAG_AAID(0x2E0B),
    TAG_PUB_KEY(0x2E0C),
    TAG_COUNTERS(0x2E0D),
    TAG_ASSERTION_INFO(0x2E0E),
    TAG_AUTHENTICATOR_METADATA(0x2E15);

    public final int tag;

    Header(int tag) {
        this.tag = tag;
    }
}
