package meltavan.app.Payment;

/**
 * Reply of Api.getChecksum; the field names are the endpoint's JSON keys.
 */
public class Checksum {

    /**
     * Each name must match its JSON key exactly. A key missing from the reply leaves its getter
     * returning null.
     */
    private String CHECKSUMHASH;
    private String ORDER_ID;
    private String payt_STATUS;

    public String getChecksumHash() {
        return CHECKSUMHASH;
    }

    public String getOrderId() {
        return ORDER_ID;
    }

    public String getPaytStatus() {
        return payt_STATUS;
    }
}
