// Stand-in for Tencent COS's com.tencent.cos.xml.model.CosXmlResult (the storage service is not
// rebuilt): the answer to a request that succeeded.
package com.tencent.cos.xml.model;

public class CosXmlResult {
}
