/*
 * Exercises the account entity through its remote home on the test server: creation and its
 * refusals, finding by user name, reading details, changing contact information, three ways of
 * removal, and the EJB identity and metadata calls. StandIn starts the server once for the JVM, so
 * accounts made by one test stay visible to the others. Each test therefore uses user names of its
 * own.
 */
package ejbserver;

import static org.junit.Assert.*;

import com.sun.j2ee.blueprints.customer.account.ejb.Account;
import com.sun.j2ee.blueprints.customer.account.ejb.AccountHome;
import com.sun.j2ee.blueprints.customer.account.ejb._AccountHome_Stub;
import com.sun.j2ee.blueprints.customer.account.exceptions.AccountAppInvalidCharException;
import com.sun.j2ee.blueprints.customer.account.exceptions.AccountAppLongIdException;
import com.sun.j2ee.blueprints.customer.account.model.AccountModel;
import com.sun.j2ee.blueprints.customer.util.Address;

import java.rmi.NoSuchObjectException;

import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBMetaData;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

import org.junit.Test;

public class AccountTest extends StandIn {

    /**
     * Each call does a fresh name lookup through StandIn and returns a newly narrowed home stub.
     */
    static AccountHome accounts() throws Exception {
        return home("AccountHome", AccountHome.class);
    }

    @Test
    public void narrowGivesTheProjectsStub() throws Exception {
        // Pins narrow's result to the generated stub class _AccountHome_Stub.
        assertEquals(_AccountHome_Stub.class, accounts().getClass());
    }

    @Test
    public void createRefusesDuplicatesAndBadUserNames() throws Exception {
        AccountHome home = accounts();
        home.create("carl", "Carl", "Diaz", contact("c@example.com", "Springfield"));
        try {
            // The same user name with other values gives DuplicateKeyException, and the first
            // account's values survive, as the next assertion checks.
            home.create("carl", "Other", "Person", contact("o@example.com", "Dayton"));
            fail();
        } catch (DuplicateKeyException expected) {
        }
        assertEquals("Carl", home.findByPrimaryKey("carl").getDetails().getFirstName());
        // This name has 25 characters, the longest accepted; null contact information is accepted
        // too. The next name adds one character, making 26, and gets AccountAppLongIdException.
        home.create("a234567890123456789012345", "Max", "Len", null);
        try {
            home.create("a2345678901234567890123456", "Too", "Long", null);
            fail();
        } catch (AccountAppLongIdException expected) {
        }
        try {
            // The hyphen is neither a letter nor a digit, so creation fails. The find below shows
            // that no account was left behind.
            home.create("bad-name", "Bad", "Char", null);
            fail();
        } catch (AccountAppInvalidCharException expected) {
        }
        try {
            home.findByPrimaryKey("bad-name");
            fail();
        } catch (ObjectNotFoundException expected) {
        }
    }

    @Test
    public void findsEachAccountByItsUserName() throws Exception {
        AccountHome home = accounts();
        home.create("dora", "Dora", "Ng", contact("d@example.com", "Springfield"));
        home.create("emil", "Emil", "Berg", contact("e@example.com", "Dayton"));
        assertEquals("Berg", home.findByPrimaryKey("emil").getDetails().getLastName());
        assertEquals("Ng", home.findByPrimaryKey("dora").getDetails().getLastName());
        try {
            // An unknown name gives ObjectNotFoundException, the FinderException subclass for a
            // missing key.
            home.findByPrimaryKey("nobody");
            fail();
        } catch (ObjectNotFoundException expected) {
        }
    }

    @Test
    public void detailsShowWhatWasStored() throws Exception {
        AccountModel details = accounts().create("fay", "Fay", "Ono", contact("f@example.com", "Salem"))
            .getDetails();
        assertEquals("fay", details.getUserName());
        assertEquals("Fay", details.getFirstName());
        assertEquals("Ono", details.getLastName());
        assertEquals("f@example.com", details.getContactInformation().getEmail());
        // contact() always supplies 555-0100 and the street, state, zip code and country checked
        // below; only the email and city come from the test.
        assertEquals("555-0100", details.getContactInformation().getTelephone());
        Address address = details.getContactInformation().getAddress();
        // Joining the five parts with "|" lets one assertion cover the whole address.
        assertEquals("1 Main St|Salem|IL|62701|US", address.getStreet() + "|" + address.getCity()
                     + "|" + address.getState() + "|" + address.getZipCode() + "|" + address.getCountry());
    }

    @Test
    public void changeReplacesTheContactInformation() throws Exception {
        Account account = accounts().create("gus", "Gus", "Pan", contact("g@example.com", "Salem"));
        // The change goes through the account stub itself. The details are then read through a
        // fresh find, so the stored state is checked, and the names must stay as created.
        account.changeContactInformation(contact("new@example.com", "Reno"));
        AccountModel details = accounts().findByPrimaryKey("gus").getDetails();
        assertEquals("new@example.com", details.getContactInformation().getEmail());
        assertEquals("Reno", details.getContactInformation().getAddress().getCity());
        assertEquals("Gus", details.getFirstName());
    }

    @Test
    public void removeDeletesTheAccountEachWay() throws Exception {
        AccountHome home = accounts();
        Account byItself = home.create("hal", "Hal", "A", null);
        Account byKey = home.create("ida", "Ida", "B", null);
        Account byHandle = home.create("jon", "Jon", "C", null);
        // Three removal routes are used: on the object, on the home by primary key, and on the
        // home by handle.
        byItself.remove();
        home.remove("ida");
        home.remove(byHandle.getHandle());
        // Every stub of a removed account, whichever route removed it, then throws
        // NoSuchObjectException.
        for (Account removed : new Account[] {byItself, byKey, byHandle}) {
            try {
                removed.getDetails();
                fail();
            } catch (NoSuchObjectException expected) {
            }
        }
        try {
            // Removing the same key a second time throws RemoveException rather than passing
            // silently.
            home.remove("ida");
            fail();
        } catch (RemoveException expected) {
        }
        try {
            home.findByPrimaryKey("jon");
            fail();
        } catch (ObjectNotFoundException expected) {
        }
    }

    @Test
    public void identityOfAccountsAndHome() throws Exception {
        AccountHome home = accounts();
        Account kim = home.create("kim", "Kim", "D", null);
        Account lou = home.create("lou", "Lou", "E", null);
        // An account's primary key is its user name as a String.
        assertEquals("kim", kim.getPrimaryKey());
        assertTrue(kim.isIdentical(home.findByPrimaryKey("kim")));
        assertFalse(kim.isIdentical(lou));
        // A handle resolves back to an object identical to the one it came from.
        assertTrue(kim.getHandle().getEJBObject().isIdentical(kim));
        AccountHome again = (AccountHome) kim.getEJBHome();
        assertEquals("Lou", again.findByPrimaryKey("lou").getDetails().getFirstName());
        EJBMetaData meta = home.getEJBMetaData();
        assertEquals(AccountHome.class, meta.getHomeInterfaceClass());
        assertEquals(Account.class, meta.getRemoteInterfaceClass());
        assertEquals(String.class, meta.getPrimaryKeyClass());
        // For an entity, isSession is false, unlike for the customer session.
        assertFalse(meta.isSession());
        assertNotNull(((AccountHome) meta.getEJBHome()).findByPrimaryKey("kim"));
        // The metadata's home and the home handle each give a working home that finds existing
        // accounts.
        assertNotNull(((AccountHome) home.getHomeHandle().getEJBHome()).findByPrimaryKey("lou"));
    }
}
