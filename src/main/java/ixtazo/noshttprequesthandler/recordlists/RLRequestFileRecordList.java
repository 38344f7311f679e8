/*
 * Specializes the platform's generic record list for RCRequestFileRecord elements and adds
 * conversions to and from plain arrays. Constructors hand the superclass the record's type
 * information. getElementDefaultValue and newList supply fresh records and lists of this type when
 * inherited code needs them. toArray walks the inherited iteration cursor through a caller's
 * converter, and toList appends converted array items.
 */
package ixtazo.noshttprequesthandler.recordlists;

import java.util.BitSet;

import ixtazo.hubedition.runtimeplatform.db.DbTransaction;
import ixtazo.hubedition.runtimeplatform.db.OSList;
import ixtazo.hubedition.util.TypeInformation;
import ixtazo.hubedition.util.WrappedException;
import ixtazo.hubedition.util.delegates.Func;
import ixtazo.noshttprequesthandler.records.RCRequestFileRecord;

/**
 *        <NsDoc>
 *            <name>RequestFile</name>
 *            <nsid>DC.RequestFile</nsid>
 *            <app>NOSHTTPRequestHandler</app>
 *        </NsDoc>
 */
public class RLRequestFileRecordList extends ixtazo.hubedition.runtimeplatform.db.GenericRecordList<ixtazo.noshttprequesthandler.records.RCRequestFileRecord>{

    /**
     * The body is empty, so calling this static method only makes the JVM load and initialize the
     * class.
     */
    public static void ensureInitialized(){};


    /**
     * Each call builds a new record, so default elements do not share one instance.
     */
    @Override
    protected ixtazo.noshttprequesthandler.records.RCRequestFileRecord getElementDefaultValue(){
        return new ixtazo.noshttprequesthandler.records.RCRequestFileRecord();
    }

    /**
     * Delegates to the static overload with this list as the source.
     */
    public <T> T[] toArray(TypeInformation<T> methodTypeArg_T, Func.Func1 < ixtazo.noshttprequesthandler.records.RCRequestFileRecord, T > converter) {
        return toArray(methodTypeArg_T, this, converter);
    }


    public static <T> T[] toArray(TypeInformation<T> methodTypeArg_T, RLRequestFileRecordList recordlist, Func.Func1 < ixtazo.noshttprequesthandler.records.RCRequestFileRecord, T > converter) {



        // The array is sized by getLength, and each converted record lands at the slot given by
        // getCurrentRowNumber rather than at a separate counter.
        try {
            // Create the resultant array
            T[] result = (T[]) methodTypeArg_T.newArray(recordlist.getLength());


            // iterate through all records
            recordlist.startIteration();
            while (!recordlist.isEof()) {

                // call converter and add result to output array
                result[recordlist.getCurrentRowNumber()] =
                    converter.execute(recordlist.currentRec);

                // go to next element
                recordlist.advance();
            }
            // Closes the iteration opened by startIteration once isEof reports the end.
            recordlist.endIteration();



            // finally return the array result
            return result;


        } catch (Exception e) {
            // Any exception, including one from the converter, goes to wrapExceptionIfNeeded, and
            // its result is cast to the array type.
            return (T[])WrappedException.wrapExceptionIfNeeded(e);
        }
    }


    public static <T> RLRequestFileRecordList toList(TypeInformation<T> methodTypeArg_T, T[] array,
                                                     Func.Func1 < T, ixtazo.noshttprequesthandler.records.RCRequestFileRecord > converter) {

        try {


            // Create the resulting list
            RLRequestFileRecordList result =
                new RLRequestFileRecordList();

            // Go through each of the original elements
            if (array != null) {
                // A null array skips this loop and returns the list with nothing appended.
                // Otherwise, items a, b become two records in that order.
                for (T item : array) {

                    // Append converted item to output list
                    result.append(converter.execute(item));
                }
            }


            // Return the result
            return result;


        } catch (Exception e) {
            return (RLRequestFileRecordList)WrappedException.wrapExceptionIfNeeded(e);
        }
    }


    public RLRequestFileRecordList(){
        super(
            TypeInformation.get(ixtazo.noshttprequesthandler.records.RCRequestFileRecord.class)
        );
    }


    /**
     * Binds the list to the given DbTransaction through the superclass constructor.
     */
    @Deprecated
    public RLRequestFileRecordList(DbTransaction trans){
        super(
            TypeInformation.get(ixtazo.noshttprequesthandler.records.RCRequestFileRecord.class), trans);
    }

     @Deprecated
    public RLRequestFileRecordList(DbTransaction trans, OSList.ReadDBMethodDelegate<ixtazo.noshttprequesthandler.records.RCRequestFileRecord> alternateReadDBMethod){
        super(TypeInformation.get(ixtazo.noshttprequesthandler.records.RCRequestFileRecord.class), trans);
        // Set after super returns, so the inherited field holds the caller's alternate read
        // method.
        this.alternateReadDBMethod = alternateReadDBMethod;
    }


    /**
     * Only forwards the stream to the superclass's deserialization.
     */
    @SuppressWarnings({ "unchecked" })
    @Override
    public void readExternal(java.io.ObjectInput in) throws java.io.IOException, ClassNotFoundException{
        super.readExternal(in);
    }

    /**
     * Returns a one-element array whose single entry is null.
     */
    public BitSet[] getDefaultOptimizedValues(){
        BitSet[] def = new BitSet[1];
        def[0] = null;
        return def;
    }

    /**
     * Inherited code that creates a list gets a new instance of this subclass.
     */
    protected OSList< RCRequestFileRecord> newList() {
        return new RLRequestFileRecordList();
    }

}
