/*
 * Declares an empty package-private class with no fields or methods.
 */
package ixtazo.noshttprequesthandler.recordlists;

class Dummy {

}
