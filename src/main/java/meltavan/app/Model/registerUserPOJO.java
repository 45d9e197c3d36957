/*
 * Holds the six sign-up fields, all set once by the constructor and with no setters. Only first
 * name, email and contact have getters, the same three strings that userLoginPOJO keeps besides
 * its id.
 */
package meltavan.app.Model;

/**
 * A user as the sign-up form sends it.
 */
public class registerUserPOJO {

    private String firstname, lastname, email, contact, password, confirm_password;

    public registerUserPOJO(String firstname, String lastname, String email, String contact, String password, String confirm_password) {
        this.firstname = firstname;
        this.lastname = lastname;
        this.email = email;
        this.contact = contact;
        this.password = password;
        this.confirm_password = confirm_password;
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
