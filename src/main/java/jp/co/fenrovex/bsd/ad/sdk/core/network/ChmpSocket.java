package jp.co.fenrovex.bsd.ad.sdk.core.network;

import jp.co.fenrovex.bsd.ad.sdk.core.util.TimeoutCondition;

public class ChmpSocket implements ChmpTransport
{
    // Handle kept by the native layer
    private long mWorkAddress;
    private int mType;
    /**
     * Type for control command.
     */
    public static final int TYPE_CONTROL = 0;
    /**
     * Type for scan.
     */
    public static final int TYPE_SCAN = 1;
    /**
     * Type for master.
     */
    public static final int TYPE_MASTER = 2;
    
    private byte [] mReadBuffer;
    private TimeoutCondition mTimeoutForNoContent = null;

    public ChmpSocket(int type)
    {
        // Only these three values are accepted, so open can treat any non-control, non-scan type
        // as master.
        if ((type == TYPE_CONTROL) || (type == TYPE_SCAN) || (type == TYPE_MASTER))
        {
            mType = type;
        }
        else
        {
            throw new IllegalArgumentException("Invalid type " + type);
        }
    }
    
    /**
     * Open a connection to the printer.
     * @param device A device string.
     * @return Error code.
     * 0: The connection opened.
     * -4: Some error occurred. 
     */    
    @Override
    public int open(String device)
    {
        if (mType == TYPE_CONTROL)
        {
            if (OpenCHMPControl(device))
            {
                return 0;
            }
            return -4;
        }
        else if (mType == TYPE_SCAN)
        {
            if (OpenCHMPScan(device))
            {
                return 0;
            }
            return -4;
        }
        
        // Reached only for TYPE_MASTER, given the constructor's check.
        if (OpenCHMPMaster(device))
        {
            return 0;
        }
        
        return -4;
    }

    /**
     * Wait for incoming data and receive it.
     * @return A byte array containing the received data, or <b>null</b> on error.
     */
    @Override
    public byte [] read()
    {
        if (ReadCHMP())
        {
            // Returns whatever setData stored last. A successful read without a new setData call
            // yields the previous buffer, or null before any.
            return mReadBuffer;
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Write data and get error status.
     * @param b The data
     * @param offset Ignored
     * @param len The number of valid bytes in the array
     * @return The result of the native write
     */
    @Override
    public int write(byte [] b, int offset, int len)
    {
        // The offset is not passed on, so callers must place the data at index 0.
        return WriteCHMP(b, len);
    }

    /**
     * Close the connection to the printer.
     */
    @Override
    public void close()
    {
        CloseCHMP();
    }
    
    //***************************************************************/
    // received data
    
    public void setData(byte [] data, int length)
    {
        // A fresh array of exactly length bytes means later changes to the caller's array do not
        // reach the buffer. A negative length or one beyond data.length throws instead.
        mReadBuffer = new byte[length];
        
        System.arraycopy(data, 0, mReadBuffer, 0, length);
    }
    
    //***************************************************************/
    // native
    
    public native boolean CloseCHMP();
    public native boolean OpenCHMPScan(String selection);
    public native boolean OpenCHMPControl(String selection);
    public native boolean ReadCHMP();
    public native int WriteCHMP(byte[] data, int length);

    public native boolean OpenCHMPMaster(String handle);
    
    //***************************************************************/
    // receive timeout
    
    /**
     * set TimeoutForNoContent.
     * 
     * @param t The timeout condition, or null for none
     * @hide
     */
    public void setTimeoutForNoContent(TimeoutCondition t)
    {
        mTimeoutForNoContent = t;
    }
    
    /**
     * timeout check for receive
     * 
     * @return true if the no-content timeout has expired
     * @hide
     */
    public boolean isTimeoutForNoContent()
    {
        // Without a condition the receive never counts as timed out.
        if (mTimeoutForNoContent == null)
        {
            return false;
        }
        else
        {
            return mTimeoutForNoContent.isTimedOut();
        }
    }
}
