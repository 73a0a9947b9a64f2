// Stand-in for Tencent COS's com.tencent.cos.xml.model.CosXmlResult (the storage service is not
// rebuilt): the answer to a request; the stand-in never produces one.
package com.tencent.cos.xml.model;

public class CosXmlResult {
}
