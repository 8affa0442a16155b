/*
 * Holds the first and last name carried in the data field of a validate answer; no shown code sets
 * them.
 */
package tech.zenvonia.wiencardvoucher.model;

/**
 * The card holder's name.
 */
public class CCSFirstLastName {

    private String firstname;
    private String lastname;

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }
}
