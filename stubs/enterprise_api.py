#!/usr/bin/env python3
"""Stand-in for the signed enterprise-data API (gsl.keyUrl / gsl.requestUrl) that
BusinessTask calls: a commercial company-data service that cannot be had here.

  POST /sign  form key, uid, timestamp, classId, param -> {"data": sign}
  POST /data  JSON {key, uid, timestamp, classId, sign, param} -> {"data": answer}

The sign is SHA-256 over a secret and the five fields. /data refuses (HTTP 403) an
unknown key or uid or a sign that does not match, then looks the answer up in the
data file by classId and by what param names: name / entName / entname (a company's
name or credit number), eid, or region with pageNum/pageSize (classId 224). Nothing
found answers {"data": null}.

Usage: python3 stubs/enterprise_api.py [--port 8091] [--key local-key] [--uid local-uid]
       [--data stubs/enterprise_data.json]   (or GSL_PORT, GSL_KEY, GSL_UID, GSL_SECRET, GSL_DATA)
"""
import argparse
import hashlib
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

ap = argparse.ArgumentParser()
ap.add_argument("--port", type=int, default=int(os.environ.get("GSL_PORT", 8091)))
ap.add_argument("--key", default=os.environ.get("GSL_KEY", "local-key"))
ap.add_argument("--uid", default=os.environ.get("GSL_UID", "local-uid"))
ap.add_argument("--secret", default=os.environ.get("GSL_SECRET", "local-secret"))
ap.add_argument("--data", default=os.environ.get("GSL_DATA", os.path.join(os.path.dirname(os.path.abspath(__file__)), "enterprise_data.json")))
args = ap.parse_args()

with open(args.data, encoding="utf-8") as f:
    DATA = json.load(f)


def sign(key, uid, timestamp, class_id, param):
    text = "\n".join([args.secret, key, uid, str(timestamp), str(class_id), param])
    return hashlib.sha256(text.encode("utf-8")).hexdigest()


def company(p):
    if "eid" in p:
        return next((c for c in DATA["companies"] if c["eid"] == p["eid"]), None)
    who = p.get("name") or p.get("entName") or p.get("entname")
    return next((c for c in DATA["companies"] if who in (c["name"], c["creditNo"])), None)


def answer(class_id, p):
    if class_id == "224":
        rows = DATA["riskList"].get(p.get("region"))
        if rows is None:
            return None
        num, size = int(p.get("pageNum", 1)), int(p.get("pageSize", 20))
        return {"total": len(rows), "pageNum": num, "list": rows[(num - 1) * size:num * size]}
    c = company(p)
    found = c and c["answers"].get(class_id)
    if isinstance(found, dict) and p.get("labelType") in found:
        found = found[p["labelType"]]
    if class_id == "41" and found:
        num, size = int(p.get("pageNow", 1)), int(p.get("pageSize", 100))
        found = dict(found, data=found["data"][(num - 1) * size:num * size])
    return found


class Handler(BaseHTTPRequestHandler):
    def reply(self, code, body):
        out = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json;charset=UTF-8")
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        self.wfile.write(out)

    def do_POST(self):
        raw = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8")
        try:
            if self.path == "/sign":
                f = {k: v[0] for k, v in parse_qs(raw, keep_blank_values=True).items()}
                return self.reply(200, {"data": sign(f["key"], f["uid"], f["timestamp"], f["classId"], f["param"])})
            if self.path == "/data":
                b = json.loads(raw)
                if b.get("key") != args.key or b.get("uid") != args.uid:
                    return self.reply(403, {"code": 403, "msg": "unknown key or uid", "data": None})
                if b.get("sign") != sign(b["key"], b["uid"], b["timestamp"], b["classId"], b["param"]):
                    return self.reply(403, {"code": 403, "msg": "sign mismatch", "data": None})
                return self.reply(200, {"code": 200, "data": answer(str(b["classId"]), json.loads(b["param"]))})
            self.reply(404, {"data": None})
        except (KeyError, ValueError) as e:
            self.reply(400, {"code": 400, "msg": "bad request: %s" % e, "data": None})


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", args.port), Handler).serve_forever()
