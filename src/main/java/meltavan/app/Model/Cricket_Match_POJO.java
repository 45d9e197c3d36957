package meltavan.app.Model;

/**
 * One of the user's entries as the entry lists fill it: the team goes in matchid, the amount in
 * wteamname, and the status in userid, total_win or total_lose, whichever applies.
 */
public class Cricket_Match_POJO {

    /**
     * All five start null. Set only the status field that applies, since the adapter shows the
     * first non-null of userid, total_win and total_lose.
     */
    private String matchid, wteamname, userid, total_win, total_lose;

    public String getMatchid() {
        return matchid;
    }

    public void setMatchid(String matchid) {
        this.matchid = matchid;
    }

    public String getWteamname() {
        return wteamname;
    }

    public void setWteamname(String wteamname) {
        this.wteamname = wteamname;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTotal_win() {
        return total_win;
    }

    public void setTotal_win(String total_win) {
        this.total_win = total_win;
    }

    public String getTotal_lose() {
        return total_lose;
    }

    public void setTotal_lose(String total_lose) {
        this.total_lose = total_lose;
    }
}
