package meltavan.app.Model;

/**
 * One row of the price table: what an entry costs and what it can win.
 */
public class priceListPOJO {

    private int price_id, entry_price, winnings, total_winnings;

    /**
     * Rows have no setters and are fixed once built. priceList passes the row number from 1 as
     * price_id.
     */
    public priceListPOJO(int price_id, int entry_price, int winnings, int total_winnings) {
        this.price_id = price_id;
        this.entry_price = entry_price;
        this.winnings = winnings;
        this.total_winnings = total_winnings;
    }

    public int getPrice_id() {
        return price_id;
    }

    public int getEntry_price() {
        return entry_price;
    }

    public int getWinnings() {
        return winnings;
    }

    public int getTotal_winnings() {
        return total_winnings;
    }
}
