package meltavan.app.Model;

/**
 * The signed-in user as the login reply gives it and as SharedPrefManager stores it.
 */
public class userLoginPOJO {

    private int id;
    private String firstname, email, contact;

    /**
     * There are no setters. id is what cricket_predect posts as user_id.
     */
    public userLoginPOJO(int id, String firstname, String email, String contact) {
        this.id = id;
        this.firstname = firstname;
        this.email = email;
        this.contact = contact;
    }

    public int getId() {
        return id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getEmail() {
        return email;
    }

    public String getContact() {
        return contact;
    }
}
