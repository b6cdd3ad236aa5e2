/*
 * Holds a table pairing numeric scan-descriptor codes with their names. It is built on the first
 * call to getDescriptors and kept in the static descs field, so later calls return the same array.
 */
package Sct;

/** Class holds meta-information about the scan descriptors.
  */

class _ScanDescriptorsHelper  {
 static class Descriptor {
  Descriptor(int v, String n){value=v;name=n;}
int value;
String name;
}
  
 static Descriptor descs[]=null;
 /**
  * Sets the array length and must equal the number of entries assigned below, 47 at indices 0 to
  * 46. A larger value would leave null slots at the end; a smaller one would throw
  * ArrayIndexOutOfBoundsException while filling.
  */
 static final int numVars=47;
 
 static Descriptor[] getDescriptors(){
   if(descs==null){
     descs=new Descriptor[numVars];
   // Array order is not code order: codes 200 to 351 sit at indices 1 to 8 and code 0 at index 9,
   // so a code must be found by scanning the value fields, not used as an index.
   descs[  0]=new Descriptor(16, "ST_FEEDTHROUGH");
   descs[  1]=new Descriptor(200, "SCT_SCAN_BOC_BPM_PHASE");
   descs[  2]=new Descriptor(201, "SCT_SCAN_BOC_BREG_PHASE");
   descs[  3]=new Descriptor(202, "SCT_SCAN_BOC_V0_PHASE");
   descs[  4]=new Descriptor(203, "SCT_SCAN_BOC_V1_PHASE");
   descs[  5]=new Descriptor(204, "SCT_SCAN_BOC_VRN_FINE");
   descs[  6]=new Descriptor(205, "SCT_SCAN_BOC_V_PHASES");
   descs[  7]=new Descriptor(350, "SCT_SCAN_TX_CHANNELS");
   descs[  8]=new Descriptor(351, "SCT_SCAN_RAW_TX_CHANNELS");
   descs[  9]=new Descriptor(0, "ST_ELAPSED");
   descs[ 10]=new Descriptor(1, "ST_VTHR");
   descs[ 11]=new Descriptor(2, "ST_VCAL");
   descs[ 12]=new Descriptor(3, "ST_STROBE_DELAY");
   descs[ 13]=new Descriptor(4, "ST_PREAMP");
   descs[ 14]=new Descriptor(5, "ST_SHAPER");
   descs[ 15]=new Descriptor(6, "ST_TRIM");
   descs[ 16]=new Descriptor(7, "ST_MASK");
   descs[ 17]=new Descriptor(8, "ST_ROLE");
   descs[ 18]=new Descriptor(9, "ST_NMASK");
   descs[ 19]=new Descriptor(10, "ST_CAL_MODE");
   descs[ 20]=new Descriptor(11, "ST_COMPRESSION");
   descs[ 21]=new Descriptor(12, "ST_TRIM_RANGE");
   descs[ 22]=new Descriptor(13, "ST_EDGE_DETECT");
   descs[ 23]=new Descriptor(14, "ST_SEND_MASK");
   descs[ 24]=new Descriptor(15, "ST_ACCUMULATE");
   descs[ 25]=new Descriptor(17, "ST_BYPASS");
   descs[ 26]=new Descriptor(18, "ST_ACTIVE");
   descs[ 27]=new Descriptor(19, "ST_TOKEN");
   descs[ 28]=new Descriptor(25, "ST_TRIG_DELAY1");
   descs[ 29]=new Descriptor(26, "ST_TRIG_DELAY2");
   descs[ 30]=new Descriptor(38, "ST_SELECT");
   // Names are not unique: ST_FEEDTHROUGH appears here with code 39 and at index 0 with code 16.
   descs[ 31]=new Descriptor(39, "ST_FEEDTHROUGH");
   descs[ 32]=new Descriptor(41, "ST_QTHR");
   descs[ 33]=new Descriptor(42, "ST_QCAL");
   descs[ 34]=new Descriptor(43, "ST_TARGET");
   descs[ 35]=new Descriptor(44, "ST_TTHR");
   descs[ 36]=new Descriptor(20, "ST_RX_DELAY");
   descs[ 37]=new Descriptor(21, "ST_RX_DELAY0");
   descs[ 38]=new Descriptor(22, "ST_RX_DELAY1");
   descs[ 39]=new Descriptor(50, "ST_RX_THRESHOLD");
   descs[ 40]=new Descriptor(51, "ST_RX_THRESHOLD0");
   descs[ 41]=new Descriptor(52, "ST_RX_THRESHOLD1");
   descs[ 42]=new Descriptor(53, "ST_TX_CURRENT");
   descs[ 43]=new Descriptor(54, "ST_TX_MARKSPACE");
   descs[ 44]=new Descriptor(55, "ST_TX_DELAY");
   descs[ 45]=new Descriptor(56, "ST_TX_COARSE");
   descs[ 46]=new Descriptor(57, "ST_TX_FINE");
   } 
   // Returns the shared array itself, so a change made by one caller is seen by every later
   // caller.
   return(descs);

  }
 
}
